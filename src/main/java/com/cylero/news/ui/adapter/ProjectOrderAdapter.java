/*
 * Puts ProjectOrderModel rows into item_project_money, the layout shared with the payment and
 * receipt lists, with the order code in the memo slot.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.ProjectOrderModel;
import com.cylero.news.utils.StrUtils;

/**
 * 工程发货订单：日期、金额和订单号
 */
public final class ProjectOrderAdapter extends MyAdapter<ProjectOrderModel.RowsBean> {

    public ProjectOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<ProjectOrderModel.RowsBean>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_project_money);
        }

        TextView tv_date = findViewById(R.id.tv_date);
        TextView tv_money = findViewById(R.id.tv_money);
        TextView tv_memo = findViewById(R.id.tv_memo);

        @Override
        public void onBindView(int position) {
            tv_date.setText(getItem(position).getBack_date());
            // Money comes from yf_amount with the ¥ prefix and StrUtils.Format. The memo line
            // carries back_code after an 订单号 label instead of a note.
            tv_money.setText("¥" + StrUtils.Format(getItem(position).getYf_amount()));
            tv_memo.setText("订单号:" + getItem(position).getBack_code());
        }
    }
}
