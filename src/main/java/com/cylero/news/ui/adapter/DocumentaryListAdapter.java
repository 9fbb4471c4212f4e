/*
 * Each row that onCreateViewHolder creates looks up its three text views once, and onBindView
 * refills them from the GendanModel.RowsBean at the given position.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.GendanModel;

/**
 * 工程跟单记录：日期、跟单人和内容
 */
public final class DocumentaryListAdapter extends MyAdapter<GendanModel.RowsBean> {

    public DocumentaryListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<GendanModel.RowsBean>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_gendan);
        }

        /**
         * Java runs these initializers right after the super(R.layout.item_gendan) call returns,
         * whatever their place in the class body.
         */
        TextView tv_date = findViewById(R.id.tv_date);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_memo = findViewById(R.id.tv_memo);

        @Override
        public void onBindView(int position) {
            tv_date.setText(getItem(position).getGd_date());
            tv_name.setText(getItem(position).getGd_man());
            tv_memo.setText(getItem(position).getGd_memo());
        }
    }
}
