/*
 * Shows one row per group and puts that group's products in a two-column grid inside the row.
 * setData builds one DapeiAdapter per group before passing the list to MyAdapter, so onBindView
 * can take the inner adapter at the same position. Callers reach those inner adapters through
 * getAdapterList.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.wuhenzhizao.sku.bean.MoreTypeProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 配套服务：每组一行，组内产品由各自的 DapeiAdapter 选择，getAdapterList 与 getData 下标一一对应
 */
public final class DapeiListAdapter extends MyAdapter<MoreTypeProductModel.TotalsBean.FitProductsBean> {

    /**
     * Child adapters owned by this list, one per group. Every setData rebuilds them, so any state
     * they hold is dropped when the data is replaced.
     */
    private final List<DapeiAdapter> adapterList = new ArrayList<>();

    public DapeiListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<MoreTypeProductModel.TotalsBean.FitProductsBean> data) {
        // Clearing first keeps this list exactly as long as the new data. Without it, stale
        // adapters would stay at the front and rows would bind the wrong group.
        adapterList.clear();
        for (MoreTypeProductModel.TotalsBean.FitProductsBean bean : data) {
            DapeiAdapter adapter = new DapeiAdapter(getContext());
            adapter.setData(bean.getProducts());
            adapterList.add(adapter);
        }
        super.setData(data);
    }

    public List<DapeiAdapter> getAdapterList() {
        return adapterList;
    }

    @Override
    public DapeiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends MyAdapter<MoreTypeProductModel.TotalsBean.FitProductsBean>.ViewHolder {
        TextView tv_name = findViewById(R.id.tv_name);
        RecyclerView rc_list = findViewById(R.id.rc_list);

        private ViewHolder() {
            super(R.layout.item_dapei_list);
            rc_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getFit_name());
            rc_list.setAdapter(adapterList.get(position));
        }
    }
}
