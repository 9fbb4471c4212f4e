/*
 * Lists each payment account's balance, showing the invoice title, the code and a yuan-prefixed
 * formatted agent amount.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.ZfzhModel;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;

//各支付账户余额
public final class YueListAdapter extends MyAdapter<ZfzhModel.RowsBean> {
    public YueListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<ZfzhModel.RowsBean>.ViewHolder {
        ViewHolder() {
            super(R.layout.item_finance_row);
        }

        /**
         * Unlike the field-cached holders, this one looks up all three views on every bind. The
         * amount goes to StrUtils.Format as returned.
         */
        @Override
        public void onBindView(int position) {
            ((TextView) findViewById(R.id.item_title)).setText(getItem(position).getInvoice_title());
            ((TextView) findViewById(R.id.item_sub)).setText(getItem(position).getCode());
            ((TextView) findViewById(R.id.item_amount)).setText("¥" + StrUtils.Format(getItem(position).getAgent_amount()));
        }
    }
}
