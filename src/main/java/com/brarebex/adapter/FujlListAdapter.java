/*
 * Lists service managers, showing each row's serve_man as one line in item_dialog_list.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.FwjlModel;
import com.example.cyleRoBao.PlaceOrder.R;

//服务经理
public final class FujlListAdapter extends MyAdapter<FwjlModel.RowsBean> {
    public FujlListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<FwjlModel.RowsBean>.ViewHolder {
        /**
         * Runs after super(R.layout.item_dialog_list) returns, so the view is found in that
         * layout.
         */
        TextView tv_name = findViewById(R.id.tv_name);

        ViewHolder() {
            super(R.layout.item_dialog_list);
        }

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getServe_man());
        }
    }
}
