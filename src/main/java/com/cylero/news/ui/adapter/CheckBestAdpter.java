/*
 * BaseQuickAdapter calls convert once per CheckBestBean, and convert writes product name and code
 * into the shared item_finance_row layout.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.news.model.bean.CheckBestBean;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.List;

//核销单（产品）列表
public class CheckBestAdpter extends BaseQuickAdapter<CheckBestBean, BaseViewHolder> {
    public CheckBestAdpter(Context context, List<CheckBestBean> data, String sort) {
        super(R.layout.item_finance_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBestBean item) {
        helper.setText(R.id.item_title, item.getProduct_name());
        helper.setText(R.id.item_sub, item.getProduct_code());
        // One cell holds two labelled lines split by a newline: fact_num after 应发, then reved_num
        // after 实发.
        helper.setText(R.id.item_amount, "应发:" + item.getFact_num() + "\n实发:" + item.getReved_num());
    }
}
