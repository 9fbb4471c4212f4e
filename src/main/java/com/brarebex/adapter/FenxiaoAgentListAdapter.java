/*
 * Shows each distributor's agent_name as a single line in item_dialog_list.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.FenxiaoAgentListModel;
import com.example.cyleRoBao.PlaceOrder.R;

//分销商
public final class FenxiaoAgentListAdapter extends MyAdapter<FenxiaoAgentListModel.RowsBean> {
    public FenxiaoAgentListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<FenxiaoAgentListModel.RowsBean>.ViewHolder {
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
            tv_name.setText(getItem(position).getAgent_name());
        }
    }
}
