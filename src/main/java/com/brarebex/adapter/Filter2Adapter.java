/*
 * Shows each row's serve_man text as a single-choice filter item. A tap stores the row position in
 * isSelect and redraws the list, so only that row gets the selected background and white text.
 * getValue then returns serve_man at that position, or an empty string when nothing is chosen.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.FwjlListModel;
import com.example.cyleRoBao.PlaceOrder.R;

public final class Filter2Adapter extends MyAdapter<FwjlListModel.RowsBean> {
    /**
     * Selected row index, with -1 for none; getValue checks for -1 before it indexes the data.
     */
    int isSelect=-1;
    public Filter2Adapter(Context context) {
        super(context);
    }

    @Override
    public Filter2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Filter2Adapter.ViewHolder();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.tv_name)  TextView tv_name;
        ViewHolder() {
            super(R.layout.item_filter_list);
        }
        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getServe_man());
            if (isSelect == position) {//改变选中状态
                tv_name.setBackgroundResource(R.drawable.bg_filter_select);
                tv_name.setTextColor(Color.WHITE);
            } else {
                tv_name.setBackgroundResource(R.drawable.bg_filter_no);
                tv_name.setTextColor(getContext().getResources().getColor(R.color.c999));
            }
            itemView.setOnClickListener(view -> {
                // Redrawing every row is what removes the old highlight, because each bind
                // recolors its row from isSelect.
                isSelect = position;//2.记录当前点击位置
                notifyDataSetChanged();//3.更新界面
            });
        }
    }
    public String getValue(){
        if(isSelect!=-1) {
            return getData().get(isSelect).getServe_man();
        }else {
            return "";
        }
    }
}
