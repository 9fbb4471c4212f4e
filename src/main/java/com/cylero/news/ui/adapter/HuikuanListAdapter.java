/*
 * Binds HuikuanModel rows into item_project_money. ShoukuanAdapter and ProjectOrderAdapter use the
 * same layout and differ only in which bean fields fill date, money and memo.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.HuikuanModel;
import com.cylero.news.utils.StrUtils;

/**
 * 工程回款记录：日期、金额和备注
 */
public final class HuikuanListAdapter extends MyAdapter<HuikuanModel.RowsBean> {

    public HuikuanListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<HuikuanModel.RowsBean>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_project_money);
        }

        TextView tv_date = findViewById(R.id.tv_date);
        TextView tv_money = findViewById(R.id.tv_money);
        TextView tv_memo = findViewById(R.id.tv_memo);

        @Override
        public void onBindView(int position) {
            tv_date.setText(getItem(position).getHk_date());
            // hk_amount goes through StrUtils.Format and gets a ¥ prefix. Date and memo are shown
            // as received.
            tv_money.setText("¥" + StrUtils.Format(getItem(position).getHk_amount()));
            tv_memo.setText(getItem(position).getHk_memo());
        }
    }
}
