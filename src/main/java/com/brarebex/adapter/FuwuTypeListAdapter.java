/*
 * Shows a list of plain strings as service-type items, with one row highlighted. Rows have no
 * click handler here, so the highlight moves only when a caller invokes setIsSelect, which stores
 * the index and redraws the list.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;

public final class FuwuTypeListAdapter extends MyAdapter<String> {
    /**
     * Highlighted row index; the initial -1 matches no position, so every row starts grey.
     */
    int isSelect=-1;
    public FuwuTypeListAdapter(Context context) {
        super(context);
    }

    @Override
    public FuwuTypeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FuwuTypeListAdapter.ViewHolder();
    }

    public void setIsSelect(int isSelect) {
        // The redraw is needed because onBindView reads isSelect only when a row is bound.
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tv_type_name;
        ViewHolder() {
            super(R.layout.item_fuwu_type_list);
        }
        @Override
        public void onBindView(int position) {
            tv_type_name.setText(getItem(position));
            if (isSelect == position) {//改变选中状态
                tv_type_name.setBackgroundResource(R.drawable.bg_fuwu_type_select);
                tv_type_name.setTextColor(Color.WHITE);
            } else {
                tv_type_name.setBackgroundResource(R.drawable.bg_fuwu_type_no);
                tv_type_name.setTextColor(getContext().getResources().getColor(R.color.c999));
            }

        }
    }
}
