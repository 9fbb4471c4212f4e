/*
 * Builds, inside each PtListModel row, one radio button per candidate product. A click writes the
 * product name straight into that model, so getAdapterList returns the same objects carrying the
 * choices made.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.PtListModel;
import com.brarebex.model.PtModel;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.List;

/**
 * 配套产品类型列表：每种类型(收边/龙骨)选一个产品，选中的值存入该类型的 value
 */
public final class PtTypeAdapter extends MyAdapter<PtListModel> {

    public PtTypeAdapter(Context context) {
        super(context);
    }

    public List<PtListModel> getAdapterList() {
        return getData();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<PtListModel>.ViewHolder {

        ViewHolder() {
            super(R.layout.item_pt_type);
        }

        @Override
        public void onBindView(int position) {
            PtListModel model = getItem(position);
            ((TextView) findViewById(R.id.tv_cx_type)).setText("请选择" + model.getCx_type());
            RadioGroup group = findViewById(R.id.rg_value);
            // Recycled rows still hold the buttons from their previous binding. Clearing first
            // keeps those buttons from piling up with the new ones.
            group.removeAllViews();
            for (PtModel.RowsBean row : model.getData()) {
                RadioButton button = new RadioButton(getContext());
                button.setText(row.getProduct_name());
                group.addView(button);
                // A button starts checked when its product name equals the stored value. A
                // RadioGroup keeps at most one of its direct RadioButton children checked, so a
                // click unchecks the previous one.
                button.setChecked(model.getValue().equals(row.getProduct_name()));
                button.setOnClickListener(v -> model.setValue(row.getProduct_name()));
            }
        }
    }
}
