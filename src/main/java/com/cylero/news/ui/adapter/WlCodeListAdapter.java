/*
 * Lists the company_code of order rows, with one row highlighted. setIsSelected stores an index
 * and redraws every row, and each bind compares its position with it, giving white text on a
 * colored background or grey text on a white rounded one.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.OrderInfoModel;

public final class WlCodeListAdapter extends MyAdapter<OrderInfoModel.RowsBean> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    int IsSelected = 0;

    public WlCodeListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public void setIsSelected(int isSelect_) {
        this.IsSelected = isSelect_;
        notifyDataSetChanged();
    }

    final class ViewHolder extends MyAdapter<OrderInfoModel.RowsBean>.ViewHolder {

        @BindView(R.id.tv_code)
        TextView tv_code;

        ViewHolder() {
            super(R.layout.item_wl_code);
        }

        @Override
        public void onBindView(int position) {
            tv_code.setText(getItem(position).getCompany_code());
            // Both branches reset color and background, so recycled views drop an earlier
            // highlight.
            if (IsSelected == position) {
                tv_code.setTextColor(0xFFFFFFFF);
                tv_code.setBackgroundResource(R.drawable.background_00aa99_5dp);
            } else {
                tv_code.setTextColor(getContext().getResources().getColor(R.color.c666));
                tv_code.setBackgroundResource(R.drawable.baise_yuanjiao_5dp);
            }
        }
    }
}
