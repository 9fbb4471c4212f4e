/*
 * Binds AddressListModel rows into item_project_address and looks up the three text views once per
 * holder.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.AddressListModel;

/**
 * 工程收货地址：收货人、电话和地址，编辑按钮 img_edit_address 由界面监听
 */
public final class ProjectAddressAdapter extends MyAdapter<AddressListModel.RowsBean> {

    public ProjectAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<AddressListModel.RowsBean>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_project_address);
        }

        /**
         * These are initialized right after super(R.layout.item_project_address) returns, which is
         * Java's order for field initializers, even though they appear below the constructor.
         */
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_phone = findViewById(R.id.tv_phone);
        TextView tv_address = findViewById(R.id.tv_address);

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getJsr());
            tv_phone.setText(getItem(position).getJsrdh());
            // The full address is two fields joined with no separator, shdzjc first and then shdz.
            tv_address.setText(getItem(position).getShdzjc() + getItem(position).getShdz());
        }
    }
}
