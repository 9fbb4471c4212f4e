/*
 * Lists OrderPoolModel.RowsBean items on item_order_pool, showing the agent name, a labelled
 * domain_man value and a summary line built from back_num and the formatted back_amount. The
 * @BindView fields are package-private so binding code in this package can assign them.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.OrderPoolModel;
import com.cylero.news.utils.StrUtils;

public final class OrderPoolAdapter extends MyAdapter<OrderPoolModel.RowsBean> {
    public OrderPoolAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row uses item_order_pool.
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;
        @BindView(R.id.tv_memo)
        TextView tv_memo;
        @BindView(R.id.tv_qyjl)
        TextView tv_qyjl;


        ViewHolder() {
            super(R.layout.item_order_pool);
        }

        @Override
        public void onBindView(int position) {
            tv_shop_name.setText(getItem(position).getAgent_name());
            tv_qyjl.setText("区域经理:" + getItem(position).getDomain_man());
            // back_num is inserted as returned, while back_amount goes through StrUtils.Format
            // before the 元 suffix.
            tv_memo.setText("成交" + getItem(position).getBack_num() + "单，成交额" + StrUtils.Format(getItem(position).getBack_amount()) + "元");

        }
    }
}
