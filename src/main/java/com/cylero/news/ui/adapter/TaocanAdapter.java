/*
 * Binds package rows from TaocanModel.RowsBean items. Each holder finds its three text views once,
 * when it is built. Each bind then writes the item's name, its description, and its formatted
 * price after a yuan sign.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.TaocanModel;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 套餐列表：名称、描述、套餐价
 */
public final class TaocanAdapter extends MyAdapter<TaocanModel.RowsBean> {

    public TaocanAdapter(Context context) {
        super(context);
    }

    @Override
    public TaocanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends MyAdapter<TaocanModel.RowsBean>.ViewHolder {
        /**
         * Field initializers run after super(R.layout.item_taocan) returns, so these lookups
         * happen once per holder, after the base constructor has been given the row layout.
         */
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_demo = findViewById(R.id.tv_demo);
        TextView tv_price = findViewById(R.id.tv_price);

        private ViewHolder() {
            super(R.layout.item_taocan);
        }

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getProduct_name());
            tv_demo.setText(getItem(position).getDemo());
            // Appending "" turns the price into text before StrUtils.Format sees it.
            tv_price.setText("¥" + StrUtils.Format(getItem(position).getProduct_price() + ""));
        }
    }
}
