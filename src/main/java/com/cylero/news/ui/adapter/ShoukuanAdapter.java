/*
 * Binds ShoukuanModel rows into item_project_money, the layout HuikuanListAdapter also fills,
 * reading the sk_ fields for date, amount and memo.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.ShoukuanModel;
import com.cylero.news.utils.StrUtils;

/**
 * 工程收款记录：日期、金额和备注
 */
public final class ShoukuanAdapter extends MyAdapter<ShoukuanModel.RowsBean> {

    public ShoukuanAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<ShoukuanModel.RowsBean>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_project_money);
        }

        /**
         * These are declared after the constructor but initialized as soon as
         * super(R.layout.item_project_money) returns, so each lookup runs once per holder.
         */
        TextView tv_date = findViewById(R.id.tv_date);
        TextView tv_money = findViewById(R.id.tv_money);
        TextView tv_memo = findViewById(R.id.tv_memo);

        @Override
        public void onBindView(int position) {
            tv_date.setText(getItem(position).getSk_date());
            // Same ¥ plus StrUtils.Format rendering as the other money columns.
            tv_money.setText("¥" + StrUtils.Format(getItem(position).getSk_amount()));
            tv_memo.setText(getItem(position).getSk_memo());
        }
    }
}
