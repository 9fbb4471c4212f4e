/*
 * Lists install orders in item_serve_list: order number, install date, product name and arr_man.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.OrderAzListModel;
import com.example.cyleRoBao.PlaceOrder.R;

//安装单
public final class InstalloklistAdapter extends MyAdapter<OrderAzListModel.RowsBean> {
    public InstalloklistAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<OrderAzListModel.RowsBean>.ViewHolder {
        /**
         * These initializers run after super(R.layout.item_serve_list) in the constructor, so the
         * views come from that layout.
         */
        TextView tv_code = findViewById(R.id.tv_code);
        TextView tv_sts = findViewById(R.id.tv_sts);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_man = findViewById(R.id.tv_man);

        ViewHolder() {
            super(R.layout.item_serve_list);
        }

        @Override
        public void onBindView(int position) {
            OrderAzListModel.RowsBean item = getItem(position);
            tv_code.setText("单号:" + item.getSrv_code());
            // The install date takes the slot the other service lists use for the status.
            tv_sts.setText(item.getAz_date());
            tv_name.setText(item.getProduct_name());
            tv_man.setText(item.getArr_man());
        }
    }
}
