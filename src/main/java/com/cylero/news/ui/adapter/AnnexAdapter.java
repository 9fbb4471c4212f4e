/*
 * Binds each attachment row's getSame_name text into item_annex's tv_name.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.AnnexBean;

/**
 * 工程附件（横向列表）：文件名
 */
public final class AnnexAdapter extends MyAdapter<AnnexBean.RowsBean> {

    public AnnexAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<AnnexBean.RowsBean>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_annex);
        }

        /**
         * This field initializer runs only after super(R.layout.item_annex) has returned, so the
         * lookup happens once per holder rather than on every bind.
         */
        TextView tv_name = findViewById(R.id.tv_name);

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getSame_name());
        }
    }
}
