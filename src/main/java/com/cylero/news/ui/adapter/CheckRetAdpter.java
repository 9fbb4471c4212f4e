/*
 * Renders each CheckRetBean into item_finance_row through BaseQuickAdapter's convert: agent name,
 * back_date and the amount.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.news.model.bean.CheckRetBean;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.List;

//回款列表
public class CheckRetAdpter extends BaseQuickAdapter<CheckRetBean, BaseViewHolder> {
    public CheckRetAdpter(Context context, List<CheckRetBean> data) {
        super(R.layout.item_finance_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckRetBean item) {
        helper.setText(R.id.item_title, item.getAgent_name());
        helper.setText(R.id.item_sub, item.getBack_date());
        // Unlike the balance list, the amount cell has a single line: ¥ followed by back_amount as
        // StrUtils.Format renders it.
        helper.setText(R.id.item_amount, "¥" + StrUtils.Format(item.getBack_amount()));
    }
}
