/*
 * Lists refund accounts, each shown in one TextView with the invoice title above the bank code. A
 * single selected position is kept in select; it drives the green highlight and what getValue
 * returns.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.TkzhModel;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 退款（扣款）账户列表，选中的一项标绿
 */
public final class TkzhAdapter extends MyAdapter<TkzhModel.RowsBean> {
    /**
     * Starts at -1, which is not a row position, until setSelect stores a real one.
     */
    int select = -1;

    public TkzhAdapter(Context context) {
        super(context);
    }

    public void setSelect(int position) {
        select = position;
        notifyDataSetChanged();
    }

    public TkzhModel.RowsBean getValue() {
        // Looks up the item at the stored index, so it depends on setSelect having been called
        // first.
        return getItem(select);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.item_order_text) {
            @Override
            public void onBindView(int position) {
                TextView tv = (TextView) itemView;
                // The newline puts the title and bank code on two lines inside the same TextView.
                tv.setText(getItem(position).getInvoice_title() + "\n" + getItem(position).getBank_code());
                tv.setTextColor(getResources().getColor(position == select ? R.color.txt_green00 : R.color.c666));
            }
        };
    }
}
