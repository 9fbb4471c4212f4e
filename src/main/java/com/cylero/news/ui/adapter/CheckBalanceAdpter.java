/*
 * Fills one item_finance_row per CheckBalanceBean through BaseQuickAdapter's convert callback:
 * agent name as title, sfsf and back_date as subtitle, amounts on the right.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.news.model.bean.CheckBalanceBean;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.List;

//补贴（返利余额）列表
public class CheckBalanceAdpter extends BaseQuickAdapter<CheckBalanceBean, BaseViewHolder> {
    public CheckBalanceAdpter(Context context, List<CheckBalanceBean> data) {
        super(R.layout.item_finance_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBalanceBean item) {
        helper.setText(R.id.item_title, item.getAgent_name());
        helper.setText(R.id.item_sub, item.getSfsf() + "  " + item.getBack_date());
        // The amount cell spans two lines: the ¥-prefixed back_amount, then a line break and
        // ysy_amount after the 已使用 label, both formatted by StrUtils.Format.
        helper.setText(R.id.item_amount, "¥" + StrUtils.Format(item.getBack_amount()) + "\n已使用" + StrUtils.Format(item.getYsy_amount()));
    }
}
