/*
 * Shows year-month labels for HomeTabBesn items with BaseQuickAdapter, mapping every item to one
 * layout through a single-type delegate. post holds the position to highlight; convert compares
 * each row's adapter position with it to choose the highlighted or the normal background and text
 * colour.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.entity.HomeTabBesn;
import com.cylero.news.utils.UIUtils;

import java.util.List;

public class OrderDateSetAdpter extends BaseQuickAdapter<HomeTabBesn, BaseViewHolder> {
    // 布局的类型
    private static final int TYPE_LAYOUT = 100;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until jtpl is called.
     */
    private int post=0;

    public OrderDateSetAdpter(Context context, List<HomeTabBesn> data) {
        super(data);
        mContext = context;
        // 添加多布局
        setMultiTypeDelegate(new MultiTypeDelegate<HomeTabBesn>() {
            @Override
            protected int getItemType(HomeTabBesn entity) {
                return TYPE_LAYOUT;
            }
        });
        // 多布局处理
        getMultiTypeDelegate()
                .registerItemType(TYPE_LAYOUT, R.layout.adpter_order_date_set);
    }

    public void jtpl(int post) {
        // Only stores the position; rows restyle when the caller next refreshes the adapter.
        this.post = post;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabBesn item) {
        // getName supplies the part before 年 and getTitle the part before 月.
        helper.setText(R.id.order_date,item.getName()+"年"+item.getTitle()+"月");
        if (helper.getAdapterPosition()==post){
            helper.getView(R.id.order_date_bg).setBackgroundResource(R.drawable.background_e5e5e5_5dp);
            helper.setTextColor(R.id.order_date, UIUtils.getColor(R.color.whiles));
        }else {
            // Both branches set background and colour, so a recycled row loses an earlier
            // highlight.
            helper.getView(R.id.order_date_bg).setBackgroundResource(R.mipmap.trace_label_normal_bg);
            helper.setTextColor(R.id.order_date,UIUtils.getColor(R.color.c999));
        }
    }
}
