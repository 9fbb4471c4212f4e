/*
 * Binds NoplacedModel rows into item_order_pool, the layout OrderAgentAdapter also fills with
 * different fields.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.NoplacedModel;

/**
 * 统计期内未下单的客户：客户名、区域经理、联系电话
 */
public final class NoPlacedAdapter extends MyAdapter<NoplacedModel.RowsBean> {

    public NoPlacedAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<NoplacedModel.RowsBean>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_order_pool);
        }

        /**
         * Views are found on each bind rather than held in fields. agent_name goes to
         * tv_shop_name, domain_man after the 区域经理 label to tv_qyjl, and lxfs after the 联系电话 label
         * to tv_memo.
         */
        @Override
        public void onBindView(int position) {
            ((TextView) findViewById(R.id.tv_shop_name)).setText(getItem(position).getAgent_name());
            ((TextView) findViewById(R.id.tv_qyjl)).setText("区域经理:" + getItem(position).getDomain_man());
            ((TextView) findViewById(R.id.tv_memo)).setText("联系电话:" + getItem(position).getLxfs());
        }
    }
}
