/*
 * Shows a logistics entry for an order on one text line per row: the company, then its code.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.WuliuModel;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 订单的物流单列表：物流公司和物流单号
 */
public final class WuliuAdapter extends MyAdapter<WuliuModel.RowsBean> {

    public WuliuAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item_order_text row view is itself cast to TextView. The company and company code
        // are joined by two spaces.
        return new ViewHolder(R.layout.item_order_text) {
            @Override
            public void onBindView(int position) {
                ((TextView) itemView).setText(getItem(position).getCompany() + "  " + getItem(position).getCompany_code());
            }
        };
    }
}
