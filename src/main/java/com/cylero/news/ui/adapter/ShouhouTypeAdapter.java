/*
 * Lists after-sales types in item_shouhou_type rows. The anonymous holder casts itemView to
 * SettingBar, so that layout's root must be one, and sets each after_type as the bar's left text.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.brarebex.common.MyAdapter;
import com.brarebex.widget.SettingBar;
import com.cylero.news.model.ShouhouTypeModel;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 售后类型列表（退货、产品维修……）
 */
public final class ShouhouTypeAdapter extends MyAdapter<ShouhouTypeModel.RowsBean> {

    public ShouhouTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.item_shouhou_type) {
            @Override
            public void onBindView(int position) {
                ((SettingBar) itemView).setLeftText(getItem(position).getAfter_type());
            }
        };
    }
}
