/*
 * Shows a paged product list fed by GET_PRODUCT_MOST. Refresh reloads page 1 and replaces the
 * rows; load-more asks for the next page and appends it. Each request sends the page and the
 * URL-encoded QXDJ value, and the refresh and load-more indicators stop when the request ends.
 * Tapping a row opens ProductDetial with its product_id.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.ProductMostModel;
import com.cylero.news.ui.adapter.ProductMosMoretAdapter;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 门店都在进的产品（首页“更多”）：分页列表，点击进入产品详情
 */
public class ProductMostActivity extends MyActivity implements OnRefreshLoadMoreListener {

    SmartRefreshLayout rl_refresh;
    ProductMosMoretAdapter productMosMoretAdapter;
    /**
     * Holds the page last requested: refresh sets it to 1, and load-more raises it before the
     * request goes out.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_most;
    }

    @Override
    protected void initView() {
        RecyclerView rc_list = findViewById(R.id.rc_list);
        rl_refresh = findViewById(R.id.rl_refresh);
        productMosMoretAdapter = new ProductMosMoretAdapter(getActivity());
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        productMosMoretAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            Intent intent = new Intent(getActivity(), ProductDetial.class);
            intent.putExtra("product_id", productMosMoretAdapter.getItem(position).getProduct_id());
            startActivity(intent);
        });
        rc_list.setAdapter(productMosMoretAdapter);
        rl_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load uses page 1 and goes through the same path as refresh.
        getList();
    }

    private void getList() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_PRODUCT_MOST)
                .params("page", page)
                .params("LS.QXDJ", StrUtils.textToUrlCode_one(StrUtils.getUserDataXX("QXDJ", this)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ProductMostModel model = gson.fromJson(response.body(), ProductMostModel.class);
                        // A body that parses to null leaves the list as it was; the indicators
                        // still stop in onFinish.
                        if (model == null) {
                            return;
                        }
                        // Page 1 replaces the rows, so a refresh drops the old data; later pages
                        // are appended.
                        if (page == 1) {
                            productMosMoretAdapter.setData(model.getRows());
                        } else {
                            productMosMoretAdapter.addData(model.getRows());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are stopped whichever gesture started the request,
                        // because onFinish runs after success or failure.
                        rl_refresh.finishRefresh();
                        rl_refresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after page 1 has loaded, a load-more requests page 2 and appends its rows.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply replace the list instead of appending to it.
        page = 1;
        getList();
    }
}
