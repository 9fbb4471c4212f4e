/*
 * Shows first-level fault types in item_guzhang_one and highlights the row at position isSelect
 * with bg_type_select and white text, while every other row gets bg_type_no and dark grey text.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.GuzhangOneModel;
import com.example.cyleRoBao.PlaceOrder.R;

//一级故障类型，选中的一项高亮
public final class GuzhangOneAdapter extends MyAdapter<GuzhangOneModel.RowsBean> {
    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted until
     * setIsselect is called.
     */
    int isSelect = 0;

    public GuzhangOneAdapter(Context context) {
        super(context);
    }

    public void setIsselect(int isSelect) {
        this.isSelect = isSelect;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<GuzhangOneModel.RowsBean>.ViewHolder {
        TextView tv_name = findViewById(R.id.tv_name);

        ViewHolder() {
            super(R.layout.item_guzhang_one);
        }

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getName());
            // Example: isSelect 2 highlights the third row, and a value outside the list
            // highlights none.
            tv_name.setBackgroundResource(isSelect == position ? R.drawable.bg_type_select : R.drawable.bg_type_no);
            tv_name.setTextColor(isSelect == position ? Color.WHITE : Color.parseColor("#333333"));
        }
    }
}
