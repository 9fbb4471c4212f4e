/*
 * Shows the fee lines of a spend record. onCreateViewHolder ignores viewType and always returns
 * one holder built on item_order_spend. ButterKnife fills the holder's fields, and onBindView then
 * writes the fee name and a "+"-prefixed amount for the item at the given position.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.SpendModel;
import com.cylero.news.utils.StrUtils;
import com.qd.testcodeobfuscation.R;

public class OrderSpendAdapter extends MyAdapter<SpendModel.RowsBean> {

    public OrderSpendAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {

        @BindView(R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog)
        Button btn_delete;
        @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_name)
        TextView tv_name;
        @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_money)
        TextView tv_money;

        ViewHolder() {
            super(com.example.cyleRoBao.PlaceOrder.R.layout.item_order_spend);
        }

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getFee_name());
            // The amount is turned into a string before formatting, so fee_amount 12.5 is passed
            // as "12.5" and the formatted result is shown after a "+" sign.
            tv_money.setText("+"+ StrUtils.Format(getItem(position).getFee_amount()+""));
        }
    }

}
