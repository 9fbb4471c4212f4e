/*
 * Shows KccDate.daterows time labels in a RecyclerView and highlights one of them. isCheck holds
 * the highlighted position, starting at the first item; setIsCheck moves it and redraws all rows,
 * and onBindViewHolder styles each label as selected or not by comparing its position with
 * isCheck.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.KccDate;

public class KccDateAdapter extends BaseRecyclerViewAdapter<KccDate.daterows, KccDateAdapter.ViewHolder> {
    /**
     * 0 means the first item is highlighted before any call to setIsCheck.
     */
    private int isCheck = 0;

    public KccDateAdapter(Context context) {
        super(context);
    }

    final class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
        TextView tv_time = (TextView) findViewById(R.id.tv_time);

        private ViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

    }

    @Override
    public KccDateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id is passed as the base constructor's viewType argument.
        return new KccDateAdapter.ViewHolder(parent, R.layout.item_month_list);
    }

    @Override
    public void onBindViewHolder(KccDateAdapter.ViewHolder holder, int position) {
        holder.tv_time.setText(getItem(position).getTimetxt());
        if (isCheck == position) {
            holder.tv_time.setBackgroundResource(R.drawable.bg_select_date);
            holder.tv_time.setTextColor(getColor(R.color.txt_green00));
        } else {
            // Each branch sets both background and colour, so a recycled holder never keeps the
            // other state's look.
            holder.tv_time.setBackgroundResource(R.color.app_bg);
            holder.tv_time.setTextColor(getColor(R.color.txt_gray9));
        }
    }

    //设置选中
    public void setIsCheck(int isCheck) {
        // No range check: a position outside the list leaves every row unhighlighted.
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }
}
