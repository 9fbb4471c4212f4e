/*
 * Shows a ranking list of agents with BaseQuickAdapter. A multi-type delegate maps every entity to
 * the single type 100, which is tied to one row layout, and convert fills each row. The rank shown
 * is the row's adapter position plus one, so the order of the data list is the ranking; the
 * adapter does no sorting itself.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.bean.CheckRankBean;
import com.cylero.news.utils.StrUtils;

import java.util.List;

public class CheckRankAdpter extends BaseQuickAdapter<CheckRankBean, BaseViewHolder> {
    // 布局的类型
    private static final int TYPE_LAYOUT = 100;
    private Context mContext;

    public CheckRankAdpter(Context context, List<CheckRankBean> data) {
        super(data);
        mContext = context;

        // 添加多布局
        setMultiTypeDelegate(new MultiTypeDelegate<CheckRankBean>() {
            @Override
            protected int getItemType(CheckRankBean entity) {
                // Every bean returns the same type, so registerItemType below must register this
                // same value or rows get no layout.
                return TYPE_LAYOUT;
            }
        });
        // 多布局处理
        getMultiTypeDelegate()
                .registerItemType(TYPE_LAYOUT, R.layout.item_cxl_lisdata);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckRankBean item) {
        helper.setText(R.id.item_cxl_name, item.getAgent_name());
        // Position 0 shows "1", position 4 shows "5".
        helper.setText(R.id.item_cxl_paiming, (helper.getAdapterPosition() + 1) + "");
        // Only the first three ranks get a colour; rows past third get the layout's black.
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.item_cxl_paiming, Color.parseColor("#ff5e5e"));
        } else if (helper.getAdapterPosition() == 1) {
            helper.setTextColor(R.id.item_cxl_paiming, Color.parseColor("#34c150"));
        } else if (helper.getAdapterPosition() == 2) {
            helper.setTextColor(R.id.item_cxl_paiming, Color.parseColor("#ff7d49"));
        } else {
            // Holders are recycled, so without this branch a holder that showed rank 1 would keep
            // its red when reused for rank 7.
            helper.setTextColor(R.id.item_cxl_paiming, Color.BLACK);
        }

        helper.setText(R.id.item_cxl_phone, item.getAgent_tel());
        // Amounts are joined with "" to make a String before StrUtils.Format, and the result
        // follows the label prefix.
        helper.setText(R.id.item_cxl_money, "进货额:  " + StrUtils.Format("" + item.getAmount()));
        helper.setText(R.id.item_hk_amount, "回款额:  " + StrUtils.Format("" + item.getHk_amount()));
    }
}
