/*
 * Lists packing details from ZhuangxiangModel.RowsBean items. Each row shows a box number, the
 * product name, the model code and the returned quantity. The four text views are found once per
 * holder, and each bind writes labelled text into them.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.ZhuangxiangModel;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 装箱明细：箱号、产品、型号、数量
 */
public final class ZhuangxiangAdapter extends MyAdapter<ZhuangxiangModel.RowsBean> {

    public ZhuangxiangAdapter(Context context) {
        super(context);
    }

    @Override
    public ZhuangxiangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends MyAdapter<ZhuangxiangModel.RowsBean>.ViewHolder {
        /**
         * Field initializers run only after super(R.layout.item_zhuangxiang) returns, so these
         * lookups happen once per holder instead of on every bind.
         */
        TextView tv_xiang = findViewById(R.id.tv_xiang);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_code = findViewById(R.id.tv_code);
        TextView tv_num = findViewById(R.id.tv_num);

        private ViewHolder() {
            super(R.layout.item_zhuangxiang);
        }

        @Override
        public void onBindView(int position) {
            tv_xiang.setText("箱号:" + getItem(position).getXiang_code());
            tv_name.setText(getItem(position).getProduct_name());
            tv_code.setText("型号:" + getItem(position).getProduct_code());
            // The quantity shown is getBack_num prefixed with "x", so a back_num of 2 shows as
            // "x2".
            tv_num.setText("x" + getItem(position).getBack_num());
        }
    }
}
