/*
 * An anonymous holder on item_order_text shows each logistics row's exp_name.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.OrderWlModel;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 物流公司列表（订单结算选物流）
 */
public final class OrderWlAdapter extends MyAdapter<OrderWlModel.RowsBean> {

    public OrderWlAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.item_order_text) {
            // The cast requires item_order_text's root view to be a TextView itself; the row has
            // no inner views to look up.
            @Override
            public void onBindView(int position) {
                ((TextView) itemView).setText(getItem(position).getExp_name());
            }
        };
    }
}
