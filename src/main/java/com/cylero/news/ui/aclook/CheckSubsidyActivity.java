/*
 * Shows a paged list of subsidy records with a summary line, filtered by subsidy type, a date
 * range, a search keyword and, for one user level, the user's own name. initView builds one filter
 * popup view, and initListener wires its controls and starts the first fetch. Every filter change
 * goes through initAllData into geDate, which sends a list request and a totals request together.
 * The presenter answers through onCheckqyjlSuccess, onCheckRankSuccess, onCheckSumSuccess or
 * onError, which fill list_btType, append to orderQuery and set the summary text. Paging state
 * (page_1, pageIn, pageD) is shared by geDate, onLoadMoreRequested and the reset paths, which put
 * page_1 back to 1 and clear orderQuery before refetching.
 */
package com.cylero.news.ui.aclook;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.DividerDecoration;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.CheckBalanceBean;
import com.cylero.news.model.event.TabRefreshCompletedEvent;
import com.cylero.news.model.rows.CheckBalanceRows;
import com.cylero.news.ui.activity.Quickly_Search;
import com.cylero.news.ui.adapter.AdaptBuTieType;
import com.cylero.news.ui.adapter.CheckBalanceAdpter;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.ICheckRankPresenter;
import com.cylero.news.utils.ListUtils;
import com.cylero.news.utils.NetWorkUtils;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.ICheckRankView;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view, the pull-to-refresh delegate and the adapter's load-more
 * listener, so all three drive the same paging fields.
 */
public class CheckSubsidyActivity extends BaseActivity<ICheckRankPresenter>
        implements ICheckRankView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.public_return)
    ImageView publicReturn;
    @BindView(R.id.public_title)
    TextView publicTitle;
    @BindView(R.id.cbt_btlx)
    LinearLayout cbtBtlx;
    @BindView(R.id.cbt_btlx_txt)
    TextView cbtBtlxTxt;
    @BindView(R.id.cbt_riqi)
    LinearLayout cbtRiqi;
    @BindView(R.id.cbt_riqi_txt)
    TextView cbtRiqiTxt;
    @BindView(R.id.cbt_search)
    LinearLayout cbtSearch;
    @BindView(R.id.cbt_xz)
    LinearLayout cbtXz;
    @BindView(R.id.cxl_all)
    TextView cxlAll;
    @BindView(R.id.finan_fl_content)
    FrameLayout finanFlContent;
    @BindView(R.id.finan_rv_news)
    PowerfulRecyclerView finanRvNews;
    @BindView(R.id.finan_refresh_layout)
    BGARefreshLayout finanRefreshLayout;
    @BindView(R.id.finan_tip_view)
    TipView finanTipView;


    private Context mContext = this;
    private View dialogView = null;
    private LinearLayout dialog_cbt_rq;
    private TextView dialog_cbt_start;
    private TextView dialog_cbt_end;
    private GridView dialog_cbt_btlx;
    private TextView dialog_cbt_chongzhiTxt;
    private TextView dialog_cbt_quedingTxt;
    /**
     * Today's year, zero-based month and day, read once in initView and used as the starting
     * selection of both date pickers.
     */
    private int year, moth, day;
    /**
     * Date bounds as yyyy-MM-dd text sent in both requests; initView sets them to the whole
     * current year.
     */
    private String startStr = "";
    private String endStr = "";
    /**
     * The popup mode currently open, "btlx" or "rq"; the confirm and reset buttons read it to
     * decide what they apply, and an empty value makes them only reload.
     */
    private String clickWitch = "";
    private PopupWindow popupWindow = null;
    private String keyStr = "";
    /**
     * Selected subsidy type code, the "bm" of a list_btType entry; empty means the request carries
     * an empty type.
     */
    private String selectbt = "";
    /**
     * Filled with the user's name only for the region manager level, otherwise left empty.
     */
    private String qyjl = "";//区域经理
    /**
     * One map per subsidy type with keys "bm" and "mc", filled by onCheckqyjlSuccess and indexed
     * by selectPosi.
     */
    private ArrayList<HashMap<String, String>> list_btType = new ArrayList<>();
    private AdaptBuTieType adaptBTT = null;
    /**
     * Load state of the type list: "do" while pending, "ok" with data, "no" when the rows are
     * empty, "err" on failure; the type button opens the popup only in "ok".
     */
    private String btt = "do";//记录是否获取过补贴类型数据了（只请求一次）
    /**
     * Position tapped in the type grid, -1 until the first tap; reset does not clear it, so a
     * later confirm in type mode picks that position again.
     */
    private int selectPosi = -1;
    protected CheckBalanceAdpter mCheckBalanceAdpter;
    private String type = "";//从那个地方跳转过来的
    private boolean isHomeTabRefresh;
    private boolean isClickTabRefreshing;
    private String yhjb = "";//账号级别

    @Override
    protected ICheckRankPresenter createPresenter() {
        return new ICheckRankPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_greey));
        publicTitle.setText("查补贴");
        publicReturn.setVisibility(View.VISIBLE);
        mStateView = StateView.inject(finanFlContent);
        mStateView.setLoadingResource(com.chaychan.uikit.R.layout.page_loading);
        mStateView.setEmptyResource(com.chaychan.uikit.R.layout.page_no_empty);
        mStateView.setRetryResource(com.chaychan.uikit.R.layout.page_net_error);

        type = StrUtils.setString(getIntent().getStringExtra("type"), "");

        yhjb = StrUtils.getUserDataXX("YHZ", mContext);
        // Only the region manager level sends its own name (XM); other levels send an empty name.
        if (yhjb.equals("区域经理")) {
            qyjl = StrUtils.getUserDataXX("XM", mContext);
        }

        Time t = new Time();
        t.setToNow();
        year = t.year;
        moth = t.month;
        day = t.monthDay;
        // Start default: the first to the last day of the current year.
        startStr = year + "-" + "01" + "-" + "01";
        endStr = year + "-" + "12" + "-" + "31";
        // The popup content is inflated once and reused, so each opening only switches which
        // section is visible and picked dates and the grid selection persist between openings.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cbt_xz, null);
        dialog_cbt_rq = dialogView.findViewById(R.id.dialog_cbt_rq);
        dialog_cbt_start = dialogView.findViewById(R.id.dialog_cbt_start);
        dialog_cbt_start.setText(startStr);
        dialog_cbt_end = dialogView.findViewById(R.id.dialog_cbt_end);
        dialog_cbt_end.setText(endStr);
        dialog_cbt_btlx = dialogView.findViewById(R.id.dialog_cbt_btlx);
        dialog_cbt_chongzhiTxt = dialogView.findViewById(R.id.dialog_cbt_chongzhiTxt);
        dialog_cbt_quedingTxt = dialogView.findViewById(R.id.dialog_cbt_quedingTxt);

    }

    @Override
    public void initData() {
        super.initData();
        finanRefreshLayout.setDelegate(this);
        // A one-column grid lays the items out as a vertical list.
        finanRvNews.setLayoutManager(new GridLayoutManager(mContext, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        finanRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        finanRefreshLayout.shouldHandleRecyclerViewLoadingMore(finanRvNews);

        // The adapter gets orderQuery itself, so the addAll and clear calls on that list followed
        // by notifyDataSetChanged are what change the screen.
        mCheckBalanceAdpter = new CheckBalanceAdpter(mContext, orderQuery);
        finanRvNews.addItemDecoration(new DividerDecoration(mContext, 1, UIUtils.getColor(R.color.nodatabg), 10, 0, 0));
        finanRvNews.setAdapter(mCheckBalanceAdpter);

        mCheckBalanceAdpter.setEnableLoadMore(true);
        mCheckBalanceAdpter.setOnLoadMoreListener(this, finanRvNews);
        // Subsidy types are requested once here; the reply sets btt and fills the type grid.
        mPresenter.getCheckSidyType(URLinterface.URL + URLinterface.URLButieType);

    }

    //  监听事件
    @OnClick({R.id.cbt_search, R.id.cbt_riqi, R.id.cbt_btlx, R.id.public_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_return:
                finish();
                break;
            case com.qd.testcodeobfuscation.R.style.Theme_AppCompat_DialogWhenLarge://补贴类型
                // The type popup is refused with a message while the list is pending, failed or
                // empty, so the grid is only shown with data.
                if (btt.equals("do")) {
                    showNormalDialog("正在获取补贴类型数据,请稍后...");
                    return;
                } else if (btt.equals("err")) {
                    showNormalDialog("获取补贴数据出错.");
                    return;
                } else if (btt.equals("no")) {
                    showNormalDialog("暂无补贴数据");
                    return;
                }
                clickWitch = "btlx";
                initDialogView("btlx");
                showSelectPop();

                break;
            case com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_Dialog://日期
                clickWitch = "rq";
                initDialogView("rq");
                showSelectPop();
                break;
            case com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_DialogWhenLarge://搜索
                Intent acIn = new Intent(mContext, Quickly_Search.class);
                // 17816 is the request code that onActivityResult matches to read the search
                // keyword.
                startActivityForResult(acIn, 17816);
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //补贴类型
        dialog_cbt_btlx.setOnItemClickListener((parent, view, position, id) -> {
            if (adaptBTT != null) {
                adaptBTT.selectItem(position, list_btType);
                selectPosi = position;
            }
        });

        dialog_cbt_start.setOnClickListener(v ->
                new DatePickerDialog(mContext, (view, year, monthOfYear, dayOfMonth) -> {
                    // DatePickerDialog months are zero-based, so 1 is added and values below 10
                    // get a leading zero: picker month 2 and day 7 print as "03" and "07".
                    monthOfYear = monthOfYear + 1;
                    String dates = year + "-" + (monthOfYear < 10 ? ("0" + monthOfYear) : "" + monthOfYear) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : "" + dayOfMonth);
                    startStr = dates;
                    dialog_cbt_start.setText(dates);
                }, year, moth, day).show()
        );
        dialog_cbt_end.setOnClickListener(view1 ->
                new DatePickerDialog(mContext, (view, year, monthOfYear, dayOfMonth) -> {
                    monthOfYear = monthOfYear + 1;
                    String dates = year + "-" + (monthOfYear < 10 ? ("0" + monthOfYear) : "" + monthOfYear) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : "" + dayOfMonth);
                    endStr = dates;
                    dialog_cbt_end.setText(dates);
                }, year, moth, day).show()
        );
        //确定
        dialog_cbt_quedingTxt.setOnClickListener(view -> {
            // Confirm applies only the section of the open mode, then always reloads.
            if (clickWitch.equals("btlx")) {
                if (selectPosi != -1) {
                    selectbt = list_btType.get(selectPosi).get("bm");
                }
                cbtBtlxTxt.setText(selectbt);
                cbtBtlxTxt.setTextColor(getResources().getColor(R.color.mred));
            } else if (clickWitch.equals("rq")) {
                // A true result from StrUtils.BiJiaoRiQi stops here with a message, skipping
                // initAllData, so the popup stays open and nothing is reloaded.
                if (StrUtils.BiJiaoRiQi(startStr, endStr)) {
                    showNormalDialog("开始的日期不能大于结束的日期");
                    return;
                }
                cbtRiqiTxt.setText(startStr + "~" + endStr);
                cbtRiqiTxt.setTextColor(getResources().getColor(R.color.mred));
            }
            initAllData();
        });
        //重置
        dialog_cbt_chongzhiTxt.setOnClickListener(view -> {
            if (clickWitch.equals("rq")) {
                // Date reset moves the range to the current month's first and last day, not the
                // whole-year range set in initView.
                startStr = StrUtils.getMonthFirstDay();
                endStr = StrUtils.getMonthLastDay();
                dialog_cbt_end.setText(StrUtils.getMonthLastDay());
                dialog_cbt_start.setText(StrUtils.getMonthFirstDay());
                cbtRiqiTxt.setText("日期");
                cbtRiqiTxt.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
            } else if (clickWitch.equals("btlx")) {
                selectbt = "";
                cbtBtlxTxt.setText("补贴类型");
                cbtBtlxTxt.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
            }
            initAllData();
        });

        // The loading view shows before the first fetch, which starts only after all popup
        // listeners are attached.
        mStateView.showLoading();

        geDate();
    }

    /**
     * 查补贴（和补贴汇总）
     */
    private void geDate() {//获取数据
        // List request: page_1 picks the page and the unit slot is sent empty, while the totals
        // request below has no page and may carry a unit code; text filters are URL-encoded.
        mPresenter.getCheckSidy(URLinterface.URL + URLinterface.URLChaBuTie, startStr, endStr, "", StrUtils.textToUrlCode_one(selectbt),
                StrUtils.textToUrlCode_one(qyjl), "" + page_1, StrUtils.textToUrlCode_one(keyStr));

        String dwdm = "";
        // A unit code of "00" is sent as an empty string.
        if (!StrUtils.getUserDataXX("DWDM", mContext).equals("00"))
            dwdm = StrUtils.getUserDataXX("DWDM", mContext);

        mPresenter.getCheckSidySum(URLinterface.URL + URLinterface.uRLChaBuTieAll, startStr, endStr, dwdm, StrUtils.textToUrlCode_one(selectbt),
                StrUtils.textToUrlCode_one(qyjl), StrUtils.textToUrlCode_one(keyStr));
    }

    /**
     * 替换dialogView
     */
    private void initDialogView(String kind) {
        // Any open popup is dismissed and dropped; showSelectPop then builds a new window around
        // the same dialogView.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            popupWindow = null;
        }

        if (kind.equals("rq"))
            dialog_cbt_rq.setVisibility(View.VISIBLE);
        else dialog_cbt_rq.setVisibility(View.GONE);

        if (kind.equals("btlx")) {
            dialog_cbt_btlx.setVisibility(View.VISIBLE);
        } else dialog_cbt_btlx.setVisibility(View.GONE);
    }

    /**
     * popShow
     */
    private void showSelectPop() {
        // The window is focusable, so it takes touch and key input while shown, and spans the full
        // width under the filter bar.
        popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // This second call overrides the first, so touches outside the popup stay off.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(cbtXz);
    }

    /**
     * 筛选的时候刷新数据
     */
    private void initAllData() {
        // Filtering drops any search keyword and restarts at page 1 with an empty list, so rows
        // from the previous filter are not mixed in.
        keyStr = "";
        page_1 = 1;
        orderQuery.clear();
        if (popupWindow != null)
            popupWindow.dismiss();
        geDate();
    }


    /**
     * 获取补贴类型返回结果
     */
    @Override
    public void onCheckqyjlSuccess(String result) {
        if (result != null && !result.equals("neterror")) {
            // A rows array serialized as empty ends in ":[]}", which marks the list "no" without
            // parsing; any other text is parsed as JSON with a rows array.
            if (result.contains(":[]}")) {
                btt = "no";
            } else {
                btt = "ok";
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONArray rows = jsonObject.getJSONArray("rows");
                list_btType.clear();
                if (rows.size() > 0) {
                    for (int i = 0; i < rows.size(); i++) {
                        JSONObject rowJSo = rows.getJSONObject(i);
                        HashMap<String, String> maps = new HashMap();
                        maps.put("bm", rowJSo.getString("bm"));
                        maps.put("mc", rowJSo.getString("mc"));
                        list_btType.add(maps);
                    }
                }
                // A new adapter is built on each successful load and set on the grid.
                adaptBTT = new AdaptBuTieType(mContext, list_btType);
                dialog_cbt_btlx.setAdapter(adaptBTT);
            }

        } else {
            // A null or "neterror" result marks the list failed, so later taps on the type button
            // show the failure message.
            btt = "err";
            showNormalDialog("获取补贴类型数据出错:");
        }
    }

    private List<CheckBalanceBean> orderQuery = new ArrayList<>();

    /**
     * 查补贴
     */
    private int pageIn = 0;
    private int pageD;//每页的数目
    private int page_1 = 1;//页码
    @Override
    public void onCheckRankSuccess(String result) {
        Gson gson = new Gson();
        // Gson returns null for an empty body, which is routed to onError.
        CheckBalanceRows rows = gson.fromJson(result, CheckBalanceRows.class);
        if (rows == null) {
            onError("");
            return;
        }

        try {
            // pageIn holds the total record count and pageD is fixed at 20 rows per page;
            // onLoadMoreRequested divides them.
            pageIn = rows.getTotal();
            pageD = 20;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finanRefreshLayout.endRefreshing();
        if (isHomeTabRefresh) {
            postRefreshCompletedEvent();
        }

        // The empty view is shown only when nothing was loaded before and this page has no rows; a
        // later empty page appends nothing.
        if (ListUtils.isEmpty(orderQuery)) {
            if (ListUtils.isEmpty(rows.getRows())) {
                mStateView.showEmpty();
                return;
            } else
                mStateView.showContent();
        }

        orderQuery.addAll(rows.getRows());

        mCheckBalanceAdpter.notifyDataSetChanged();
        mCheckBalanceAdpter.loadMoreComplete();
        // Each successful page ends the load-more spinner and shows the tip banner.
        finanTipView.show(UIUtils.getString(R.string.rest_y));

    }

    /**
     * 查补贴 合计
     */
    @Override
    public void onCheckSumSuccess(String result) {
        if (result != null && !result.equals("neterror")) {
            // An empty rows array fills the summary with "xx" placeholders, the same text used on
            // a failed request.
            if (result.contains(":[]}")) {
                cxlAll.setText("共计" + "xx" + "笔," + "xx" + "元," + "已使用" + "xx" + "元");
            } else {
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONArray rows = jsonObject.getJSONArray("rows");
                if (rows.size() > 0) {
                    JSONObject rowJSo = rows.getJSONObject(0);
                    HashMap<String, String> maps = new HashMap();

                    maps.put("bs_num", rowJSo.getString("bs_num"));
                    maps.put("back_amount", rowJSo.getString("back_amount"));
                    maps.put("ysy_amount", rowJSo.getString("ysy_amount"));

                    // Only the first row is read; its count and two amounts fill the summary, with
                    // both amounts passed through StrUtils.Format.
                    cxlAll.setText("共计" + rowJSo.getString("bs_num") + "笔, " + StrUtils.Format(rowJSo.getString("back_amount")) + "元" + " ,已使用" + StrUtils.Format(rowJSo.getString("ysy_amount")) + "元");
                }
            }
        } else {
            cxlAll.setText("共计" + "xx" + "笔," + "xx" + "元,已使用" + "xx" + "元");
        }
    }

    /**
     * 下拉刷新时要向首页发送广播的
     */
    private void postRefreshCompletedEvent() {
        // Posts the event only when the refresh was started from a tab, then clears the flag so it
        // fires once.
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }

    @Override
    public void onError(String error) {
        cxlAll.setText("共计" + "0" + "家," + "0.00" + "元");
        // A hostname lookup failure shows a no-network toast; any other error shows the empty
        // view, and an empty list shows it in both cases.
        if (error.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        } else
            mStateView.showEmpty();
        if (ListUtils.isEmpty(orderQuery)) {
            mStateView.showEmpty();
        }
        // Ends a pull-down spinner still running so the layout does not stay stuck in refreshing.
        if (finanRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
            finanRefreshLayout.endRefreshing();
        postRefreshCompletedEvent();
    }

    boolean dss = false;//这里作用是 当加载到底的时候没有数据了，上拉就不需要再loading的

    @Override
    public void onLoadMoreRequested() {
        Log.d("cylero", "onLoadMoreRequested");
        // Page count is the total divided by 20, rounded up: a total of 45 gives 2 remainder 5, so
        // 3 pages, and with page_1 at 1 the next page 2 is fetched; a total of 40 gives exactly 2.
        int page = pageIn % pageD == 0 ? pageIn / pageD : (pageIn / pageD) + 1;
        if (page > page_1) {
            page_1 = page_1 + 1;
            geDate();
        } else {
            mCheckBalanceAdpter.loadMoreEnd();
            // Records that the list hit its end, so a pull-down refresh can turn load-more back
            // on.
            dss = true;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network the spinner is stopped and the list is left as it was.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            finanTipView.show();
            if (finanRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING)
                finanRefreshLayout.endRefreshing();
            return;
        }
        orderQuery.clear();
        mCheckBalanceAdpter.notifyDataSetChanged();
        // Passing false resets the load-more footer so paging works again after an earlier end.
        if (dss)
            mCheckBalanceAdpter.loadMoreEnd(false);//当之前的加载页面到底了，刷新后是可以上拉加载的
        mStateView.showLoading();
        page_1 = 1;
        geDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {//上拉加载
        // Returning false leaves load-more to the adapter's listener instead of the refresh
        // layout.
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return com.qd.testcodeobfuscation.R.id.contentPanel;
    }

    /**
     * 查询
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search result with code 11103 and data applies; it clears the type and date
        // filters back to the current month and reloads page 1 with the returned keyword.
        if (requestCode == 17816 && resultCode == 11103) {
            if (data != null) {
                page_1 = 1;
                clickWitch = "";
                selectbt = "";
                startStr = StrUtils.getMonthFirstDay();
                endStr = StrUtils.getMonthLastDay();
                cbtRiqiTxt.setText("日期");
                cbtRiqiTxt.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
                cbtBtlxTxt.setText("产品类型");
                cbtBtlxTxt.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
                orderQuery.clear();
                // The keyword lasts until the next filter change, because initAllData clears
                // keyStr before fetching.
                keyStr = data.getStringExtra("keyWord");
                geDate();
            }
        }
    }
}
