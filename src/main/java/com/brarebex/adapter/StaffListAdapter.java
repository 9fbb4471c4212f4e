/*
 * Shows each staff member as yhxm followed by lxfs in parentheses, one line per row in
 * item_dialog_list.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.StaffListModel;
import com.example.cyleRoBao.PlaceOrder.R;

//安装人员
public final class StaffListAdapter extends MyAdapter<StaffListModel.RowsBean> {
    public StaffListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<StaffListModel.RowsBean>.ViewHolder {
        /**
         * Initialized after super(R.layout.item_dialog_list) returns, so the view is looked up in
         * that layout.
         */
        TextView tv_name = findViewById(R.id.tv_name);

        ViewHolder() {
            super(R.layout.item_dialog_list);
        }

        @Override
        public void onBindView(int position) {
            // Example: yhxm "A" and lxfs "123" show "A(123)".
            tv_name.setText(getItem(position).getYhxm() + "(" + getItem(position).getLxfs() + ")");
        }
    }
}
