/*
 * Shows each choice in item_select_time and gives only the row at index isSelect the
 * bg_select_date background.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 统计时段选择(近一个月…近半年)，选中项高亮，默认第一项
 */
public final class SelectTimeAdapter extends MyAdapter<String> {

    /**
     * Position of the highlighted row. A value outside the data range highlights nothing, because
     * no position equals it.
     */
    private int isSelect = 0;

    public SelectTimeAdapter(Context context) {
        super(context);
    }

    /**
     * Every row is rebound so the previous highlight falls back to bg_type_no.
     */
    public void setIsSelect(int position) {
        isSelect = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<String>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_select_time);
        }

        @Override
        public void onBindView(int position) {
            TextView tv_time = findViewById(R.id.tv_time);
            tv_time.setText(getItem(position));
            tv_time.setBackgroundResource(isSelect == position ? R.drawable.bg_select_date : R.drawable.bg_type_no);
        }
    }
}
