/*
 * Lists the products inside one package, one TaocanListModel.RowsBean per row. Each row shows the
 * name, a size label and a quantity; the views are looked up once per holder and refilled on each
 * bind.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.TaocanListModel;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 套餐包含的产品：名称、规格、数量
 */
public final class TaocanListAdapter extends MyAdapter<TaocanListModel.RowsBean> {

    public TaocanListAdapter(Context context) {
        super(context);
    }

    @Override
    public TaocanListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends MyAdapter<TaocanListModel.RowsBean>.ViewHolder {
        /**
         * Field initializers run only after the super constructor with item_taocan_list returns,
         * so each holder finds these views a single time.
         */
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_size = findViewById(R.id.tv_size);
        TextView tv_num = findViewById(R.id.tv_num);

        private ViewHolder() {
            super(R.layout.item_taocan_list);
        }

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getProduct_name());
            tv_size.setText("规格:" + getItem(position).getProduct_size());
            // The quantity is prefixed with "x", so a num of 3 shows as "x3". getItem(position) is
            // called again for each field, so all three reads hit the same item.
            tv_num.setText("x" + getItem(position).getNum());
        }
    }
}
