/*
 * Lists paged records from the NOTPAY endpoint for one agent and date range, all given as Intent
 * extras. initView reads those extras and sets up the list, its divider and the refresh listener,
 * and initData loads page 1. getList posts the page, the filters and two fixed status parameters.
 * Its callback shows the error, empty or content state through StatusAction on hl_status_hint,
 * replacing adapter data on page 1 and appending after that. Pull-to-refresh resets page to 1,
 * while load-more increments it before fetching.
 */
package com.cylero.news.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.action.StatusAction;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.chaychan.uikit.powerfulrecyclerview.DividerDecoration;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.OrderAgentModel;
import com.cylero.news.ui.adapter.OrderAgentAdapter;
import com.cylero.news.utils.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OrderAgentActivity extends MyActivity implements StatusAction, OnRefreshLoadMoreListener {

    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout rl_refresh;
    @BindView(R.id.hl_status_hint)
    HintLayout hl_status_hint;

    OrderAgentAdapter orderAgentAdapter;

    int page = 1;
    String back_date1 = "";
    String back_date2 = "";
    /**
     * Filter values default to empty strings but are always overwritten from the Intent in
     * initView.
     */
    String agent_code = "";

    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.right_side;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null for a missing extra, and that null is what getList then
        // sends for the filter.
        back_date1 = getIntent().getStringExtra("back_date1");
        back_date2 = getIntent().getStringExtra("back_date2");
        agent_code = getIntent().getStringExtra("agent_code");

        rl_refresh.setOnRefreshLoadMoreListener(this);
        orderAgentAdapter = new OrderAgentAdapter(this);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.addItemDecoration(new DividerDecoration(getActivity(), 1, UIUtils.getColor(R.color.nodatabg), 20, 0, 0));
        rc_list.setAdapter(orderAgentAdapter);
    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        // Besides the page and filters, amount_sts is sent empty and not_sts is fixed to "sts" on
        // every request.
        OkGo.<String>post(URLinterface.URL + URLinterface.NOTPAY)
                .params("page", page)
                .params("agent_code", agent_code)
                .params("amount_sts", "")
                .params("not_sts", "sts")
                .params("back_date1", back_date1)
                .params("back_date2", back_date2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderAgentModel model = gson.fromJson(response.body(), OrderAgentModel.class);

                        // An unparsable reply shows the error hint, and its retry calls getList
                        // with the same page and filters.
                        if (null == model) {
                            showError(noready -> {
                                getList();
                            });
                            return;
                        }

                        // Only an empty first page shows the empty state; an empty later page
                        // appends nothing and leaves the existing rows in place.
                        if (model.getRows().size() == 0 && page == 1) {//空数据
                            showEmpty();
                            return;
                        }

                        showComplete();

                        // On page 1 the old rows are cleared first so that a refresh shows only
                        // fresh data.
                        if (page == 1) {
                            orderAgentAdapter.clearData();
                            orderAgentAdapter.setData(model.getRows());
                        } else {
                            if (page > 1) {
                                orderAgentAdapter.addData(model.getRows());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called after both success and error, so both indicators are always
                        // released whichever gesture started the load.
                        rl_refresh.finishLoadMore();
                        rl_refresh.finishRefresh();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Retry repeats the failed page; after a failed load-more, page stays
                        // incremented and the same page is requested again.
                        showError(noready -> {
                            getList();
                        });
                    }
                });
    }

    @Override
    public HintLayout getHintLayout() {
        return hl_status_hint;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments page before the request so the response is appended as the next page.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success path clear and replace the list.
        page = 1;
        getList();
    }
}
