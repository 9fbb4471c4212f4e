/*
 * Lists cleaning orders in item_serve_list with order number, status, product name, and arr_man
 * followed by srv_date.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.QingxiModel;
import com.example.cyleRoBao.PlaceOrder.R;

//清洗（保养）单
public final class ServeListAdapter extends MyAdapter<QingxiModel.RowsBean> {
    public ServeListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<QingxiModel.RowsBean>.ViewHolder {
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
            QingxiModel.RowsBean item = getItem(position);
            tv_code.setText("单号:" + item.getSrv_code());
            tv_sts.setText(item.getSrv_sts());
            tv_name.setText(item.getProduct_name());
            // Example: arr_man "X" and srv_date "D" show "X  D", joined by two spaces.
            tv_man.setText(item.getArr_man() + "  " + item.getSrv_date());
        }
    }
}
