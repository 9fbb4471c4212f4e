/*
 * Pages the shop coupon list from the server into DjqListAdapter, with pull to refresh and load
 * more. The shared page counter picks which page getList asks for: onRefresh resets it to 1 and
 * onLoadMore increments it. The callback replaces the adapter data for page 1 and appends rows for
 * later pages. After each response the hint layout shows the empty state when the adapter holds no
 * items, and both indicators are stopped when the request ends.
 */
package com.cylero.news.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.action.StatusAction;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.DjqListModel;
import com.cylero.news.ui.adapter.DjqListAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

//店家券（本店的补贴券）
public class DjqListActivity extends MyActivity implements OnRefreshLoadMoreListener, StatusAction {
    SmartRefreshLayout rl_refresh;
    HintLayout mHintLayout;
    DjqListAdapter djqListAdapter;
    /**
     * Page number sent with the next request; it starts at 1 and only onRefresh sets it back.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_list;
    }

    @Override
    protected void initView() {
        setTitle("店家券");
        rl_refresh = findViewById(R.id.rl_refresh);
        mHintLayout = findViewById(R.id.mHintLayout);
        djqListAdapter = new DjqListAdapter(this);
        ((RecyclerView) findViewById(R.id.rc_list)).setAdapter(djqListAdapter);
        rl_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        OkGo.<String>post(URLinterface.getURL() + URLinterface.URLChaBuTie)
                .params("agent_code", agentCode)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // gson and agentCode are not declared here, so they come from the base
                        // activity.
                        DjqListModel model = gson.fromJson(response.body(), DjqListModel.class);
                        // Page 1 replaces the list, even with null when parsing gives nothing.
                        // Later pages append only when rows exist, so an empty later page leaves
                        // the list unchanged.
                        if (page == 1) {
                            djqListAdapter.setData(model == null ? null : model.getRows());
                        } else if (model != null && model.getRows() != null) {
                            djqListAdapter.addData(model.getRows());
                        }
                        // The check uses the adapter's count, so a later page with no rows still
                        // shows the earlier items rather than the empty hint.
                        if (djqListAdapter.getItemCount() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after both success and error, so both indicators
                        // stop whatever the outcome.
                        super.onFinish();
                        rl_refresh.finishRefresh();
                        rl_refresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; for example, after pages 1 and 2, load more asks
        // for page 3.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}
