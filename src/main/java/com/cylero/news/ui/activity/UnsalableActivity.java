/*
 * Lists slow-selling items for a window from 90 days ago to now, loaded page by page from
 * GET_UNSALABLE_LIST. initView sets up the adapter, computes both dates, shows them and registers
 * the refresh listener. initData shows the loading state and fetches page 1. Pull-to-refresh
 * resets the page to 1 and reloads, while load-more increments it and appends. getList's callbacks
 * switch the HintLayout, which StatusAction reaches through getHintLayout, between loading, empty,
 * error and content.
 */
package com.cylero.news.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.action.StatusAction;
import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.model.UnsalableModel;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.adapter.UnsalableAdapter;
import com.cylero.news.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UnsalableActivity extends MyActivity implements StatusAction, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_date_txt)
    TextView tv_date_txt;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    @BindView(R.id.rl_refresh)
    SmartRefreshLayout rl_refresh;
    @BindView(R.id.hl_status_hint)
    HintLayout hl_status_hint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsalable;
    }

    // 数据
    UnsalableAdapter unsalableAdapter;
    /**
     * Set once in initView and not changed afterwards, so a refresh keeps the window that was
     * computed when the screen opened.
     */
    String beginDate = "";
    String endDate = "";
    /**
     * Shared by both refresh listeners. A value of 1 replaces the list, and anything higher
     * appends to it.
     */
    int page = 1;

    @Override
    protected void initView() {
        unsalableAdapter = new UnsalableAdapter(getActivity());
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_list.setAdapter(unsalableAdapter);
        // A value of -90 means ninety days before today, so the request covers roughly the last
        // three months up to endDate.
        beginDate = TimeUtils.getDateAfter(-90);
        endDate = TimeUtils.getNowTime();
        tv_date_txt.setText("统计日期:" + beginDate + "   到   " + endDate);
        rl_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        showLoading();
        getList();
    }

    /**
     * 获取滞销列表
     */
    private void getList() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_UNSALABLE_LIST)
                .params("beginDate", beginDate)
                .params("endDate", endDate)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null model means the body was empty. The error view's retry calls
                        // getList again with the current page.
                        UnsalableModel model = gson.fromJson(response.body(), UnsalableModel.class);
                        if (model == null) {
                            showError(v -> getList());
                            return;
                        }
                        // Empty rows on page 1 mean there is no data at all. Empty rows on a later
                        // page go to the else branch and append nothing, e.g. page 3 returning 0
                        // rows leaves the list unchanged.
                        if (model.getRows().size() == 0 && page == 1) {
                            showEmpty();
                        } else {
                            showComplete();
                            if (page == 1) {
                                // Clearing first makes a pull-to-refresh replace the old rows
                                // instead of stacking the new ones under them.
                                unsalableAdapter.clearData();
                                unsalableAdapter.setData(model.getRows());
                            } else if (page > 1) {
                                unsalableAdapter.addData(model.getRows());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after success or error, so both indicators stop,
                        // whichever gesture started the request.
                        rl_refresh.finishLoadMore();
                        rl_refresh.finishRefresh();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // page is not rolled back on error, so after a failed load-more the retry
                        // asks for the same incremented page.
                        showError(v -> getList());
                    }
                });
    }

    @Override
    public HintLayout getHintLayout() {
        return hl_status_hint;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, e.g. from 1 to 2, so onSuccess appends the new rows
        // instead of replacing them.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes onSuccess clear the adapter and show the empty state if no
        // rows come back.
        page = 1;
        getList();
    }
}
