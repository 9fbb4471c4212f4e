/*
 * Lists CailiaoModle.RowsBean items, each row built on item_order_mx_list, showing name, code and
 * size joined by slashes and a price passed through StrUtils.Format4.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.CailiaoModle;
import com.cylero.news.utils.StrUtils;

public class OrderMxListAdapter extends MyAdapter<CailiaoModle.RowsBean> {
    public OrderMxListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Package-private fields let OrderMxListAdapter$ViewHolder_ViewBinding assign them directly.
     */
    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.tv_name_type)
        TextView tv_name_type;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.btn_delete)
        Button btn_delete;

        ViewHolder() {
            super(R.layout.item_order_mx_list);
        }

        @Override
        public void onBindView(int position) {
            // Example: name "Bolt", code "B1" and size "M6" give "Bolt/B1/M6"; a null part prints
            // as "null".
            tv_name_type.setText(getItem(position).getProduct_name() + "/" + getItem(position).getProduct_code() + "/" + getItem(position).getProduct_size());
            // The price is prefixed with ¥ after StrUtils.Format4 turns it into text.
            tv_amount.setText("¥" + StrUtils.Format4(getItem(position).getProduct_price()));
        }
    }
}
