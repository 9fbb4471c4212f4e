/*
 * Reuses the three item_order_pool text views that NoPlacedAdapter fills with customer details,
 * here filling them with order fields.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.OrderAgentModel;
import com.cylero.news.utils.StrUtils;

/**
 * 一个客户在统计期内的订单：订单号、日期、金额
 */
public final class OrderAgentAdapter extends MyAdapter<OrderAgentModel.RowsBean> {

    public OrderAgentAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<OrderAgentModel.RowsBean>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_order_pool);
        }

        /**
         * Each text view is found on every bind and gets a Chinese label. back_amount is formatted
         * by StrUtils.Format and followed by 元 instead of being prefixed with ¥.
         */
        @Override
        public void onBindView(int position) {
            ((TextView) findViewById(R.id.tv_shop_name)).setText("订单号:" + getItem(position).getBack_code());
            ((TextView) findViewById(R.id.tv_qyjl)).setText("日期:" + getItem(position).getBack_date());
            ((TextView) findViewById(R.id.tv_memo)).setText("金额:" + StrUtils.Format(getItem(position).getBack_amount()) + "元");
        }
    }
}
