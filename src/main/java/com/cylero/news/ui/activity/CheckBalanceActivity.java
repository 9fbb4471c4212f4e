/*
 * Shows a paged list of balance records and a one-line summary of totals, both fetched through the
 * presenter. initView reads the user's role and an optional name from stored user data. initData
 * wires the pull-to-refresh layout, recycler and adapter, then sends two requests: one for a page
 * of rows and one for the totals. Rows arrive in getBalanceQueckSuccess, which appends to the
 * shared orderQuery list, and totals arrive in getBalanceQueckallSuccess, which fills cbt_all.
 * Pull-down refresh clears the list and resets page_1 to 1, while load-more advances page_1 as
 * long as pageIn and pageD show another page exists.
 */
package com.cylero.news.ui.activity;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.DividerDecoration;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.CheckBalanceBean;
import com.cylero.news.model.event.TabRefreshCompletedEvent;
import com.cylero.news.model.rows.CheckBalanceRows;
import com.cylero.news.ui.adapter.CheckBalanceAdpter;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.ICheckBalancePresenter;
import com.cylero.news.utils.ListUtils;
import com.cylero.news.utils.NetWorkUtils;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.ICheckBalanceView;
import com.qd.testcodeobfuscation.R;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckBalanceActivity extends BaseActivity<ICheckBalancePresenter> implements ICheckBalanceView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.payment_tip_view)
    TipView paymentTipView;

    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.payment_rv_news)
    PowerfulRecyclerView paymentRvNews;

    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.payment_fl_content)
    FrameLayout paymentFlContent;

    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.payment_refresh_layout)
    BGARefreshLayout paymentRefreshLayout;
    @BindView(R.style.Theme_AppCompat_Dialog_MinWidth)
    TextView cbt_all;

    /**
     * Read and cleared only in postRefreshCompletedEvent, where it decides whether the completion
     * event is posted.
     */
    private boolean isClickTabRefreshing;
    /**
     * When true, a successful row response also calls postRefreshCompletedEvent.
     */
    private boolean isHomeTabRefresh;
    /**
     * selectbt, qyjl and keyStr are URL-encoded before being sent as filters, while startStr and
     * endStr are sent unchanged.
     */
    private String selectbt = "";

    private String keyStr = "";
    private String startStr = "";
    private String endStr = "";
    /**
     * Recomputed from the role at the start of every getDate call, so it always matches yhjb at
     * request time.
     */
    private String agent_code = "";
    private String yhjb = "";
    private String qyjl = "";
    private String type = "";

    private List<CheckBalanceBean> orderQuery = new ArrayList<>();
    private int page = 0;//初始页面
    /**
     * pageIn holds the total count reported by the server. pageD is 0 until the first row response
     * is parsed successfully and is then fixed at 20. page_1 is the 1-based page number sent with
     * each request.
     */
    private int pageIn = 0;//请求结果总条数
    private int pageD = 0;//每次请求条数
    private int page_1 = 1;//请求第几页
    /**
     * Set to true once load-more has reached the last page, and checked by the next pull-down
     * refresh.
     */
    boolean dss = false;
    protected CheckBalanceAdpter mCheckBalanceAdpter;

    @Override
    protected int provideContentViewId() {
        return com.example.cyleRoBao.PlaceOrder.R.layout.fragement_subsidy;
    }

    @Override
    protected ICheckBalancePresenter createPresenter() {
        return new ICheckBalancePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(com.example.cyleRoBao.PlaceOrder.R.color.status_color_greey));
        mStateView = StateView.inject(paymentFlContent);
        mStateView.setLoadingResource(com.chaychan.uikit.R.layout.page_loading);
        mStateView.setEmptyResource(com.chaychan.uikit.R.layout.page_no_empty);
        mStateView.setRetryResource(com.chaychan.uikit.R.layout.page_net_error);
        // The stored "YHZ" value is the role. Only for the role "区域经理" is the "XM" value loaded
        // into qyjl; for every other role qyjl stays "" and is sent empty.
        yhjb = StrUtils.getUserDataXX("YHZ",CheckBalanceActivity.this);
        if (yhjb.equals("区域经理")) {
            qyjl = StrUtils.getUserDataXX("XM",CheckBalanceActivity.this);
        }
        type = StrUtils.setString(getIntent().getStringExtra("type"),"");

    }

    @Override
    public void initData() {
        super.initData();
        paymentRefreshLayout.setDelegate(this);
        paymentRvNews.setLayoutManager(new GridLayoutManager(this, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(com.example.cyleRoBao.PlaceOrder.R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(com.example.cyleRoBao.PlaceOrder.R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(com.example.cyleRoBao.PlaceOrder.R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(com.example.cyleRoBao.PlaceOrder.R.string.refresh_ing_text));
        paymentRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        paymentRefreshLayout.shouldHandleRecyclerViewLoadingMore(paymentRvNews);
        // The adapter is given orderQuery itself, so appending to or clearing that list followed
        // by notifyDataSetChanged updates the rows on screen.
        mCheckBalanceAdpter = new CheckBalanceAdpter(this, orderQuery);
        paymentRvNews.setAdapter(mCheckBalanceAdpter);
        paymentRvNews.addItemDecoration(new DividerDecoration(this, 1, UIUtils.getColor(com.example.cyleRoBao.PlaceOrder.R.color.nodatabg), 10, 0, 0));
        mCheckBalanceAdpter.setEnableLoadMore(true);
        mCheckBalanceAdpter.setOnLoadMoreListener(this, paymentRvNews);
        // The loading state stays until the first row response or error. Both requests go out with
        // page_1 = 1.
        mStateView.showLoading();
        getDate(URLinterface.URL + URLinterface.URLChaBuTie, "");
        getDate(URLinterface.URL + URLinterface.uRLChaBuTieAll, "总数");
    }

    private void getDate(String url, String key) {
        // For these three roles agent_code is sent empty. Every other role sends its stored "DWDM"
        // value.
        if (yhjb.equals("区域经理") || yhjb.equals("总监") || yhjb.equals("财务")){
            agent_code = "";
        }else{
            agent_code = StrUtils.getUserDataXX("DWDM",CheckBalanceActivity.this);
        }
        // A key of "总数" routes the call to the totals endpoint method. Any other key fetches a
        // page of rows. Both calls pass the same filter arguments.
        if (key.equals("总数")) {
            mPresenter.getBalanceQueckAll(url, startStr, endStr, agent_code, StrUtils.textToUrlCode_one(selectbt), StrUtils.textToUrlCode_one(qyjl),"" +  page_1,StrUtils.textToUrlCode_one(keyStr));
        } else {
            mPresenter.getBalanceQueck(url, startStr, endStr, agent_code, StrUtils.textToUrlCode_one(selectbt), StrUtils.textToUrlCode_one(qyjl),"" +  page_1,StrUtils.textToUrlCode_one(keyStr));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void getBalanceInitSuccess(String model) {

    }

    @Override
    public void getBalanceQueckSuccess(String mode) {
        CheckBalanceRows rows = new Gson().fromJson(mode, CheckBalanceRows.class);
        try {
            // If Gson returned null, getTotal throws and the catch leaves pageIn and pageD
            // unchanged. The page size is set only after the total has been read.
            pageIn = rows.getTotal();
            pageD = 20;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every response, so the pull-down spinner stops even when the page turns out
        // empty.
        paymentRefreshLayout.endRefreshing();
        if (isHomeTabRefresh) {
            // 发送“刷新完毕”的事件
            postRefreshCompletedEvent();
        }
        // The empty or content state is decided only while the list is empty, which means on the
        // first page after a refresh. A later page with no rows leaves the current state
        // unchanged.
        if (ListUtils.isEmpty(orderQuery)) {
            if (rows == null || ListUtils.isEmpty(rows.getRows())) {
                mStateView.showEmpty();
                return;
            } else {
                mStateView.showContent();
            }
        }
        // rows.getRows() is appended only when rows and its list are both non-null. If Gson
        // returns null for the whole body, rows itself is null and the earlier getTotal call has
        // already been caught. endRefreshing, however, still runs before this line.
        if (rows != null && rows.getRows() != null) {
            orderQuery.addAll(rows.getRows());
        }
        mCheckBalanceAdpter.notifyDataSetChanged();
        // Clears the adapter's load-more progress so it can fire onLoadMoreRequested again.
        mCheckBalanceAdpter.loadMoreComplete();
        paymentTipView.show(UIUtils.getString(com.example.cyleRoBao.PlaceOrder.R.string.rest_y));
    }

    @Override
    public void getBalanceQueckallSuccess(String mode) {
        // A null body or the literal "neterror" shows a summary with zero count and zero amounts.
        if (mode == null || mode.equals("neterror")) {
            cbt_all.setText("共计" + "0" + "笔," + "0.00" + "元,已使用" + "0.00" + "元");
        } else {
            // A body containing ":[]}" is treated as an empty rows array and also shows zeros.
            if (mode.contains(":[]}")){
                cbt_all.setText("共计" + "0" + "笔," + "0.00" + "元,已使用" + "0.00" + "元");
            }else {
                // Only the first element of "rows" is read. If the array is empty, the summary
                // text is left unchanged.
                JSONArray jsonArray = JSONObject.parseObject(mode).getJSONArray("rows");
                String bs_num = "";
                String back_amount = "";
                String ysy_amount = "";
                if (jsonArray.size() > 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    HashMap<String, String> he = new HashMap<>();
                    bs_num = jsonObject.getString("bs_num");
                    back_amount = jsonObject.getString("back_amount");
                    ysy_amount = jsonObject.getString("ysy_amount");
                    he.put("bs_num", bs_num);
                    he.put("back_amount", back_amount);
                    he.put("ysy_amount", ysy_amount);
                    cbt_all.setText("共计" + bs_num + "笔, " + StrUtils.Format(back_amount) + "元 ,已使用" + StrUtils.Format(ysy_amount) + "元");
                }
            }

        }
    }

    private void postRefreshCompletedEvent() {
        // The event is posted only during a click-triggered tab refresh, and the flag is then
        // cleared so the event is posted once.
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }

    @Override
    public void onError(String err) {
        // A hostname-lookup failure shows only a toast and leaves the state view as it was. Any
        // other error switches to the retry view.
        if (err.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(com.example.cyleRoBao.PlaceOrder.R.string.intent_no));
        } else {
            mStateView.showRetry();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 在这里加载最新数据
        if (!NetWorkUtils.isNetworkAvailable(CheckBalanceActivity.this)) {
            // With no network the tip is shown and a running refresh is stopped, while the current
            // list is kept.
            paymentTipView.show();
            if (paymentRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                paymentRefreshLayout.endRefreshing();
            }
        } else {
            // Clearing the list first makes the next row response decide the empty or content
            // state again.
            orderQuery.clear();
            mCheckBalanceAdpter.notifyDataSetChanged();
            if (dss){
                mCheckBalanceAdpter.loadMoreEnd(false);
            }
            mStateView.showLoading();

            // page_1 is reset before both requests so the list restarts at the first page and the
            // totals are refreshed too.
            page_1 = 1;
            getDate(URLinterface.URL + URLinterface.URLChaBuTie, "");
            getDate(URLinterface.URL + URLinterface.uRLChaBuTieAll, "总数");
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves loading more to the adapter's own listener.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        Log.d("cylero", "onLoadMoreRequested");
        //判断是否有下一页
        if (pageIn % pageD == 0) {
            if (pageIn / pageD > page_1) {
                page_1++;
                getDate(URLinterface.URL + URLinterface.URLChaBuTie, "");
            } else {
                mCheckBalanceAdpter.loadMoreEnd();
                dss = true;
            }
        } else {
            if (pageIn / pageD + 1 > page_1) {
                page_1++;
                getDate(URLinterface.URL + URLinterface.URLChaBuTie, "");
            } else {
                mCheckBalanceAdpter.loadMoreEnd();
                dss = true;
            }
        }
    }
}
