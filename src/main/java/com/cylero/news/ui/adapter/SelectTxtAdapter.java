/*
 * Base for single-choice text lists on Android's BaseAdapter. Subclasses only say how an item
 * becomes text, and select moves the highlight and may swap the backing list.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.cyleRoBao.PlaceOrder.R;

import java.util.List;

/**
 * 筛选弹窗里的单选列表：每行一段文字，选中的一行标红
 */
abstract class SelectTxtAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private List<T> list;
    /**
     * -1 matches no row, so nothing is highlighted until select is called.
     */
    private int select = -1;

    SelectTxtAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
    }

    abstract String getText(T item);

    void select(int position, List<T> list) {
        this.select = position;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is, which requires item_select_txt's root to be a
        // TextView.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_select_txt, parent, false));
        tv.setText(getText(list.get(position)));
        // The color is reset on every call, so a recycled row that was red turns black when it
        // shows an unselected item.
        tv.setTextColor(mContext.getResources().getColor(position == select ? R.color.mred : R.color.black));
        return tv;
    }
}
