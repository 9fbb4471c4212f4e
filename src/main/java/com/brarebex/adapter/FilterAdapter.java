/*
 * Shows FilterModel names as single-choice filter items and reports which one is chosen. Tapping a
 * row records its position in isSelect and redraws the list, so only that row is highlighted.
 * getValue and getName then read the value or the name at that index, and both return an empty
 * string until a row has been tapped.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.FilterModel;
import com.example.cyleRoBao.PlaceOrder.R;

public final class FilterAdapter extends MyAdapter<FilterModel> {
    /**
     * Index of the chosen row, with -1 meaning none; in this class only a tap changes it.
     */
    int isSelect=-1;
    public FilterAdapter(Context context) {
        super(context);
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterAdapter.ViewHolder();
    }


    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.tv_name)  TextView tv_name;
        ViewHolder() {
            super(R.layout.item_filter_list);
        }
        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getName());
            // Both branches set the background and the text color, so a row that loses the
            // selection is painted grey again on the next redraw.
            if (isSelect == position) {//改变选中状态
                tv_name.setBackgroundResource(R.drawable.bg_filter_select);
                tv_name.setTextColor(Color.WHITE);
            } else {
                tv_name.setBackgroundResource(R.drawable.bg_filter_no);
                tv_name.setTextColor(getContext().getResources().getColor(R.color.c999));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isSelect = position;//2.记录当前点击位置
                    notifyDataSetChanged();//3.更新界面
                }
            });
        }
    }
    public String getValue(){
        // Returns the model's value, not the name shown on screen; after a tap on row 2 it reads
        // getData().get(2).getValue().
        if(isSelect!=-1) {
            return getData().get(isSelect).getValue();
        }else {
            return "";
        }
    }

    public String getName() {
        if(isSelect!=-1) {
            return getData().get(isSelect).getName();
        }else {
            return "";
        }
    }
}
