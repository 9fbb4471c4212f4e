/*
 * Shows one store per row in item_dialog_list, with its name and its deal and install counts in a
 * single text.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.AzlAgentListModel;
import com.example.cyleRoBao.PlaceOrder.R;

//门店成交量、装机量
public final class AzlAgentListAdapter extends MyAdapter<AzlAgentListModel.RowsBean> {
    public AzlAgentListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<AzlAgentListModel.RowsBean>.ViewHolder {
        /**
         * Field initializers run after super(R.layout.item_dialog_list) returns, so the lookup
         * happens once the holder is built with that layout.
         */
        TextView tv_name = findViewById(R.id.tv_name);

        ViewHolder() {
            super(R.layout.item_dialog_list);
        }

        @Override
        public void onBindView(int position) {
            // Example: name "A", ccl 3 and zjl 2 give "A", a line break, then "成交3台，装机2台".
            tv_name.setText(getItem(position).getAgent_name() + "\n成交" + getItem(position).getCcl() + "台，装机" + getItem(position).getZjl() + "台");
        }
    }
}
