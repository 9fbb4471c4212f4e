/*
 * Binds OrderGmfModel rows into item_gmf, with one name TextView and one phone TextView per row.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.OrderGmfModel;

/**
 * 工程购买方：名称和电话
 */
public final class OrderGmfAdapter extends MyAdapter<OrderGmfModel.RowsBean> {

    public OrderGmfAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<OrderGmfModel.RowsBean>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_gmf);
        }

        /**
         * Java runs these initializers right after super(R.layout.item_gmf) returns, so the
         * lookups happen once per holder rather than once per bind.
         */
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_phone = findViewById(R.id.tv_phone);

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getGmf_name());
            tv_phone.setText(getItem(position).getGmf_tel());
        }
    }
}
