/*
 * Lists distribution orders for one date range, split into status tabs, with paging. selectTab,
 * the date filter result and the search result each change the shared query state (state,
 * startStr, endStr, keyStr) and then call reload. reload resets the page and list, updates the
 * date labels, shows loading and calls getList. getList appends each returned page to list, which
 * is the adapter's own data, and onLoadMoreRequested asks for another page only while fewer rows
 * are held than the server's total. initView must run before initData, because selectTab(0) there
 * needs the tab arrays and the default month range.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarebex.activity.FilterSHActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TimeUtils;
import com.cylero.news.utils.UIUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.github.nukc.stateview.StateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.List;

//分销订单（微信小程序），按状态分页签
public class FenxiaoActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_tab_qb)
    ImageView img_tab_qb;
    @BindView(R.id.img_tab_dfk)
    ImageView img_tab_dfk;
    @BindView(R.id.img_tab_dsh)
    ImageView img_tab_dsh;
    @BindView(R.id.img_tab_ysh)
    ImageView img_tab_ysh;
    @BindView(R.id.img_tab_yqx)
    ImageView img_tab_yqx;
    @BindView(R.id.payment_txt_qb)
    TextView payment_txt_qb;
    @BindView(R.id.payment_txt_dfk)
    TextView paymentTxtDfk;
    @BindView(R.id.payment_txt_dsh)
    TextView paymentTxtDsh;
    @BindView(R.id.payment_txt_ywc)
    TextView paymentTxtYwc;
    @BindView(R.id.payment_txt_tqx)
    TextView payment_txt_tqx;
    @BindView(R.id.payment_sel_qb)
    RelativeLayout paymentSelQb;
    @BindView(R.id.payment_sel_dfk)
    RelativeLayout paymentSelDfk;
    @BindView(R.id.payment_sel_dsh)
    RelativeLayout paymentSelDsh;
    @BindView(R.id.payment_sel_ywc)
    RelativeLayout paymentSelYwc;
    @BindView(R.id.payment_top_sel)
    LinearLayout paymentTopSel;
    @BindView(R.id.payment_tip_view)
    TipView paymentTipView;
    @BindView(R.id.payment_rv_news)
    PowerfulRecyclerView paymentRvNews;
    @BindView(R.id.payment_fl_content)
    FrameLayout paymentFlContent;
    @BindView(R.id.payment_refresh_layout)
    BGARefreshLayout paymentRefreshLayout;
    @BindView(R.id.payment_mouth)
    TextView paymentMouth;
    @BindView(R.id.payment_year)
    TextView paymentYear;
    @BindView(R.id.payment_sum)
    RelativeLayout paymentSum;
    @BindView(R.id.payment_top_title)
    RelativeLayout paymentTopTitle;
    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Status value sent for each tab index; tab 0 sends an empty status. The order must match
     * tabImgs and tabTxts, which are indexed the same way.
     */
    private static final String[] STATES = {"", "待付款", "待审核", "已完成", "已取消"};
    private ImageView[] tabImgs;
    private TextView[] tabTxts;
    private String state = "";
    /**
     * Query range and search text. initView sets startStr and endStr to StrUtils.getMonthFirstDay
     * and getMonthLastDay; keyStr starts empty.
     */
    private String startStr, endStr, keyStr = "";
    private int page = 1;
    /**
     * Row count reported by the last response, compared with list.size() to decide whether more
     * pages exist.
     */
    private int total;
    /**
     * Backing list handed to the adapter at construction, so every change must be followed by a
     * notify call.
     */
    private final List<JSONObject> list = new ArrayList<>();
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fenxiao;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_greey));
        // mStateView comes from BaseActivity; it is attached over the content frame and given the
        // loading, empty and retry layouts that reload and getList switch between.
        mStateView = StateView.inject(paymentFlContent);
        mStateView.setLoadingResource(com.chaychan.uikit.R.layout.page_loading);
        mStateView.setEmptyResource(com.chaychan.uikit.R.layout.page_no_empty);
        mStateView.setRetryResource(com.chaychan.uikit.R.layout.page_net_error);
        tv_agent_name.setText(StrUtils.getUserDataXX("AGENT", this));
        // Both arrays follow the tab order of STATES, so index i addresses one tab's indicator,
        // label and status value.
        tabImgs = new ImageView[]{img_tab_qb, img_tab_dfk, img_tab_dsh, img_tab_ysh, img_tab_yqx};
        tabTxts = new TextView[]{payment_txt_qb, paymentTxtDfk, paymentTxtDsh, paymentTxtYwc, payment_txt_tqx};
        startStr = StrUtils.getMonthFirstDay();
        endStr = StrUtils.getMonthLastDay();
    }

    @Override
    public void initData() {
        super.initData();
        paymentRefreshLayout.setDelegate(this);
        paymentRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        paymentRvNews.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows order_code, then order_date and state joined by two spaces, then
        // order_amount formatted by StrUtils.Format with a ¥ prefix.
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_finance_row, list) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.item_title, item.getString("order_code"));
                helper.setText(R.id.item_sub, item.getString("order_date") + "  " + item.getString("state"));
                helper.setText(R.id.item_amount, "¥" + StrUtils.Format(item.getString("order_amount")));
            }
        };
        paymentRvNews.setAdapter(adapter);
        // Paging goes through the adapter's load-more callback; the BGA layout only handles pull
        // to refresh, and its own load-more callback returns false.
        adapter.setOnLoadMoreListener(this, paymentRvNews);
        // Opening on tab 0 also sends the first request, through reload.
        selectTab(0);
    }

    /**
     * The tab rows map to indices 0 to 4. The filter opens with request code 1002 and the search
     * with 17816, and onActivityResult matches on both codes.
     */
    @OnClick({R.id.payment_sel_qb, R.id.payment_sel_dfk, R.id.payment_sel_dsh, R.id.payment_sel_ywc, R.id.payment_sel_yqx,
            R.id.ll_filter, R.id.img_search, R.id.payment_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_sel_qb:
                selectTab(0);
                break;
            case R.id.payment_sel_dfk:
                selectTab(1);
                break;
            case R.id.payment_sel_dsh:
                selectTab(2);
                break;
            case R.id.payment_sel_ywc:
                selectTab(3);
                break;
            case R.id.payment_sel_yqx:
                selectTab(4);
                break;
            case R.id.ll_filter:
                startActivityForResult(new Intent(this, FilterSHActivity.class).putExtra("type", "筛选时间"), 1002);
                break;
            case R.id.img_search:
                startActivityForResult(new Intent(this, Quickly_Search.class), 17816);
                break;
            case R.id.payment_back:
                finish();
                break;
        }
    }

    private void selectTab(int index) {
        // index must be 0 to 4; any other value makes the STATES lookup throw.
        state = STATES[index];
        for (int i = 0; i < tabImgs.length; i++) {
            // Only the chosen tab shows its indicator and a red label; INVISIBLE keeps the space
            // of the hidden indicators in the layout.
            tabImgs[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
            tabTxts[i].setTextColor(getResources().getColor(i == index ? R.color.mred : R.color.black));
        }
        reload();
    }

    private void reload() {
        // Clearing and notifying before the request makes the old rows disappear at once, so the
        // new pages append to an empty list.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        tv_date.setText(startStr + " 至 " + endStr);
        // The year comes from characters 0 to 3 of endStr and the month from characters 5 and 6,
        // so endStr must be a yyyy-MM-… string at least seven characters long; a shorter one
        // throws.
        paymentYear.setText(endStr.substring(0, 4) + "年");
        paymentMouth.setText(endStr.substring(5, 7) + "月");
        mStateView.showLoading();
        getList();
    }

    private void getList() {
        // The agent code is read from stored user data under DWDM; the dates bound order_date1 and
        // order_date2, and keyStr is sent as content.
        OkGo.<String>post(URLinterface.getURL() + URLinterface.FENXIAO)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .params("state", state)
                .params("order_date1", startStr)
                .params("order_date2", endStr)
                .params("content", keyStr)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        paymentRefreshLayout.endRefreshing();
                        JSONObject body = JSONObject.parseObject(response.body());
                        // getIntValue gives 0 when total is absent, so such a response stops any
                        // further paging.
                        total = body.getIntValue("total");
                        JSONArray rows = body.getJSONArray("rows");
                        if (rows != null) {
                            // Rows are always appended; reload is what clears the list before page
                            // 1.
                            list.addAll(rows.toJavaList(JSONObject.class));
                        }
                        adapter.notifyDataSetChanged();
                        // Ends the adapter's load-more spinner so the next scroll to the end can
                        // request again.
                        adapter.loadMoreComplete();
                        if (list.isEmpty()) {
                            mStateView.showEmpty();
                        } else {
                            mStateView.showContent();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        paymentRefreshLayout.endRefreshing();
                        // On failure the retry layout is shown, whatever number of pages had
                        // already loaded.
                        mStateView.showRetry();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, total 25 with 20 rows held asks for the next page; with 25 held,
        // loadMoreEnd marks the end of the list.
        if (list.size() < total) {
            page++;
            getList();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull to refresh restarts from page 1 with the current tab, dates and search text.
        reload();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that comes back with no intent leaves the query unchanged and sends no request.
        if (data == null) {
            return;
        }
        // A search result counts only with result code 11103. The keyword goes through
        // StrUtils.setString with an empty default and replaces keyStr.
        if (requestCode == 17816 && resultCode == 11103) {
            keyStr = StrUtils.setString(data.getStringExtra("keyWord"), "");
            reload();
        } else if (requestCode == 1002) {
            String date = StrUtils.setString(data.getStringExtra("date"), "");
            // Each preset sets both ends of the range. 今日 uses getNowTime for both ends. 最近三个月
            // runs from getDateAfter(-90) to getNowTime. 今年 covers the current year from -01-01 to
            // -12-31. 自定义 takes date_1 and date_2. Any other value, including an empty one, falls
            // back to the current month.
            if (date.equals("今日")) {
                startStr = endStr = TimeUtils.getNowTime();
            } else if (date.equals("最近三个月")) {
                startStr = TimeUtils.getDateAfter(-90);
                endStr = TimeUtils.getNowTime();
            } else if (date.equals("今年")) {
                startStr = TimeUtils.getNowYear() + "-01-01";
                endStr = TimeUtils.getNowYear() + "-12-31";
            } else if (date.equals("自定义")) {
                startStr = data.getStringExtra("date_1");
                endStr = data.getStringExtra("date_2");
            } else {
                startStr = StrUtils.getMonthFirstDay();
                endStr = StrUtils.getMonthLastDay();
            }
            reload();
        }
    }
}
