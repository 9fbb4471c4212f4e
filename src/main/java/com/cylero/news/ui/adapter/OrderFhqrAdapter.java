/*
 * Keeps ticked row ids in a set that survives rebinding. Each bind sets its CheckBox from that
 * set, and a click toggles the id and reports the new count through SelectedCallback. selectAll
 * and cleanItemChecked change the set in bulk and rebind every row.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.model.FhqrListModel;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 待发货确认的配货单，可勾选；选中的 id 以逗号连接交给发货确认
 */
public final class OrderFhqrAdapter extends MyAdapter<FhqrListModel.RowsBean> {

    public interface SelectedCallback {
        void setSelectedCallback(int count);
    }

    /**
     * Keyed by row id, not position, so ticks follow their rows across rebinds. Duplicate ids
     * collapse, and tick order is kept for the join.
     */
    private final Set<String> checked = new LinkedHashSet<>();
    private SelectedCallback callback;

    public OrderFhqrAdapter(Context context) {
        super(context);
    }

    public void onSelectedCallback(SelectedCallback callback) {
        this.callback = callback;
    }

    public String getSelectedItem() {
        // With ids a then b ticked, this returns a,b.
        return String.join(",", checked);
    }

    public int getCount() {
        return checked.size();
    }

    public void selectAll() {
        if (getData() == null) {
            return;
        }
        for (FhqrListModel.RowsBean row : getData()) {
            checked.add(row.getId());
        }
        notifyDataSetChanged();
    }

    public void cleanItemChecked() {
        checked.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.item_order_fhqr) {
            @Override
            public void onBindView(int position) {
                FhqrListModel.RowsBean row = getItem(position);
                ((TextView) findViewById(R.id.tv_title)).setText(row.getBack_code() + "  " + row.getBack_date());
                ((TextView) findViewById(R.id.tv_product)).setText(row.getProduct_name() + " x" + row.getBack_num());
                ((TextView) findViewById(R.id.tv_name)).setText(row.getArr_man() + " " + row.getArr_tel() + " " + row.getArr_address());
                CheckBox cb = findViewById(R.id.cb_check);
                // Recycled boxes are reset from the set on every bind. The listener is a click
                // listener, so this setChecked call triggers no toggle.
                cb.setChecked(checked.contains(row.getId()));
                cb.setOnClickListener(v -> {
                    // remove returns false when the id was absent. That lets one call untick a
                    // ticked row, while add ticks an unticked one.
                    if (!checked.remove(row.getId())) {
                        checked.add(row.getId());
                    }
                    if (callback != null) {
                        callback.setSelectedCallback(getCount());
                    }
                });
            }
        };
    }
}
