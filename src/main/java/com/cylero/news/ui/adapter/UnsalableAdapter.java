/*
 * Lists slow-selling products from UnsalableModel.RowsBean items, with one row each for name,
 * model code and size. The three text views are found once per holder, and each bind only writes
 * text into them.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.UnsalableModel;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 滞销产品：名称、型号、规格
 */
public final class UnsalableAdapter extends MyAdapter<UnsalableModel.RowsBean> {

    public UnsalableAdapter(Context context) {
        super(context);
    }

    @Override
    public UnsalableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends MyAdapter<UnsalableModel.RowsBean>.ViewHolder {
        /**
         * These initializers run after the super constructor has been given item_unsalable, so
         * each holder does the lookups once, not on every bind.
         */
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_code = findViewById(R.id.tv_code);
        TextView tv_size = findViewById(R.id.tv_size);

        private ViewHolder() {
            super(R.layout.item_unsalable);
        }

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getProduct_name());
            // The model code and size get the labels "型号:" and "规格:" in front; the name is shown
            // without a label.
            tv_code.setText("型号:" + getItem(position).getProduct_code());
            tv_size.setText("规格:" + getItem(position).getProduct_size());
        }
    }
}
