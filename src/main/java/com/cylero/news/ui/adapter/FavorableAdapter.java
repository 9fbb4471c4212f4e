/*
 * Each row that onCreateViewHolder creates inflates item_favorable. onBindView loads the item's
 * tjd_images through GlideUtils and fills the name and the Sssj2 deadline text.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.FavorableModel;
import com.cylero.news.utils.GlideUtils;

//首页活动列表
public final class FavorableAdapter extends MyAdapter<FavorableModel.RowsBean> {

    public FavorableAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<FavorableModel.RowsBean>.ViewHolder {
        /**
         * These are declared before the constructor but still initialized only after
         * super(R.layout.item_favorable) returns, because Java runs field initializers after the
         * superclass constructor.
         */
        ImageView img_icon = findViewById(R.id.img_icon);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_date = findViewById(R.id.tv_date);

        ViewHolder() {
            super(R.layout.item_favorable);
        }

        @Override
        public void onBindView(int position) {
            GlideUtils.load(getContext(), getItem(position).getTjd_images(), img_icon);
            tv_name.setText(getItem(position).getTjd_name());
            tv_date.setText("截止时间:" + getItem(position).getSssj2());
        }
    }
}
