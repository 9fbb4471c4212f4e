/*
 * Shows rows of DjqListModel.RowsBean in a MyAdapter list, one holder per row built on
 * item_djq_list. onBindView copies each row's dates, rule text, type, amount and used amount into
 * text views with fixed label prefixes, and picks a background and button visibility from the
 * row's sts code. DjqListAdapter$ViewHolder_ViewBinding matches the @BindView fields by id and
 * type.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.DjqListModel;

public final class DjqListAdapter extends MyAdapter<DjqListModel.RowsBean> {
    public DjqListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so all rows share one layout.
        return new ViewHolder();
    }


    /**
     * Fields are package-private, not private, because the binding class in this package assigns
     * them directly.
     */
    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_agent_name)
        TextView tv_agent_name;
        @BindView(R.id.tv_gz)
        TextView tv_gz;
        @BindView(R.id.tv_jz_date)
        TextView tv_jz_date;
        @BindView(R.id.tv_bt_type)
        TextView tv_bt_type;
        @BindView(R.id.tv_bt_amount)
        TextView tv_bt_amount;
        @BindView(R.id.tv_ysy_amount)
        TextView tv_ysy_amount;
        @BindView(R.id.rl_left_bg)
        RelativeLayout rl_left_bg;
        @BindView(R.id.btn_ljsy)
        TextView btn_ljsy;

        ViewHolder() {
            super(R.layout.item_djq_list);
        }

        @Override
        public void onBindView(int position) {
            tv_date.setText("发生日期:" + getItem(position).getBack_date());
            tv_agent_name.setText(getItem(position).getAgent_name());
            tv_gz.setText("返还规则:" + getItem(position).getBttfgz());
            tv_jz_date.setText("有效截止日期:" + getItem(position).getArr_date());
            tv_bt_type.setText(getItem(position).getSfsf());
            // back_amount is shown as returned, with no StrUtils formatting.
            tv_bt_amount.setText("¥" + getItem(position).getBack_amount());
            tv_ysy_amount.setText("已使用" + getItem(position).getYsy_amount() + "元");

            // "J" and "F" both give the ysy background with btn_ljsy hidden; any other code, such
            // as "A", gives the wsy background with the button shown.
            if (getItem(position).getSts().equals("J") || getItem(position).getSts().equals("F")) {
                //已使用完
                rl_left_bg.setBackgroundResource(R.mipmap.img_bt_ysy);
                // GONE frees the button's space; the else branch sets VISIBLE again so recycled
                // holders recover it.
                btn_ljsy.setVisibility(View.GONE);
            } else {
                rl_left_bg.setBackgroundResource(R.mipmap.img_bt_wsy);
                btn_ljsy.setVisibility(View.VISIBLE);
            }


        }
    }
}
