/*
 * Numbers each item_finance_row by its position and the isDesc flag, then shows the agent name and
 * the formatted amount.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.HuikuanPhModel;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;

//回款排行
public final class HuikuanPhAdapter extends MyAdapter<HuikuanPhModel.RowsBean> {
    /** 降序时名次从 1 数起，升序时从末位倒数 */
    private boolean isDesc = true;

    public HuikuanPhAdapter(Context context) {
        super(context);
    }

    /**
     * Changing the flag alone would leave visible rows showing stale rank numbers, so
     * notifyDataSetChanged rebinds them all.
     */
    public void IsDesc(boolean desc) {
        isDesc = desc;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<HuikuanPhModel.RowsBean>.ViewHolder {
        ViewHolder() {
            super(R.layout.item_finance_row);
        }

        @Override
        public void onBindView(int position) {
            // With 5 items, position 0 is rank 1 when descending and rank 5 when ascending, since
            // 5 - 0 = 5.
            int rank = isDesc ? position + 1 : getItemCount() - position;
            ((TextView) findViewById(R.id.item_title)).setText(rank + ". " + getItem(position).getAgent_name());
            ((TextView) findViewById(R.id.item_amount)).setText("¥" + StrUtils.Format(getItem(position).getBack_amount()));
        }
    }
}
