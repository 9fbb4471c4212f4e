/*
 * Lists payment accounts, showing only the invoice title in each single-TextView row from
 * item_order_text.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.ZfzhModel;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 支付账户列表
 */
public final class ZfzhAdapter extends MyAdapter<ZfzhModel.RowsBean> {

    public ZfzhAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view itself is treated as the TextView, so item_order_text must have a TextView
        // as its root.
        return new ViewHolder(R.layout.item_order_text) {
            @Override
            public void onBindView(int position) {
                ((TextView) itemView).setText(getItem(position).getInvoice_title());
            }
        };
    }
}
