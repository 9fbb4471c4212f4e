/*
 * Fills item_serve_list rows with subsidy entries (serial number, amount in yuan, product name and
 * date), reusing the four text slots of the service lists.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.ButieModel;
import com.example.cyleRoBao.PlaceOrder.R;

//补贴明细
public final class ButieListAdapter extends MyAdapter<ButieModel.RowsBean> {
    public ButieListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<ButieModel.RowsBean>.ViewHolder {
        /**
         * These initializers run after the super(...) call in the constructor, once the holder has
         * its layout.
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
            ButieModel.RowsBean item = getItem(position);
            tv_code.setText("S/N:" + item.getSequence_code());
            // Example: an amount of 50 shows "50元".
            tv_sts.setText(item.getBt_amount() + "元");
            tv_name.setText(item.getProduct_name());
            // The date goes into the slot the service lists use for the person.
            tv_man.setText(item.getBt_date());
        }
    }
}
