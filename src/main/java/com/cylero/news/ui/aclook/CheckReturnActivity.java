/*
 * Shows a paged, pull-to-refresh list of return records for the current account, filtered by a
 * manager name, a date range and an optional search keyword, with a running total shown above the
 * list. Setup runs in three stages. initView sets the default filters and finds the popup's views.
 * initData configures the list and asks the presenter for the manager choices. initListener wires
 * the popup controls and issues the first query. Every query goes through geDate, which reads the
 * shared fields qyjlStr, startStr, endStr and key. The presenter answers through the
 * ICheckRankView callbacks, which fill returnlist, the manager grid and the total text.
 */
package com.cylero.news.ui.aclook;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.CheckRetBean;
import com.cylero.news.model.event.TabRefreshCompletedEvent;
import com.cylero.news.model.rows.CheckRetRows;
import com.cylero.news.ui.activity.Quickly_Search;
import com.cylero.news.ui.adapter.AdapterQYJL;
import com.cylero.news.ui.adapter.CheckRetAdpter;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.ICheckRankPresenter;
import com.cylero.news.utils.ListUtils;
import com.cylero.news.utils.NetWorkUtils;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.ICheckRankView;
import com.qd.testcodeobfuscation.R;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen is its own presenter view, its own pull-to-refresh delegate and the adapter's
 * load-more listener, so all paging and refresh callbacks land in this class and share its page
 * counters.
 */
public class CheckReturnActivity extends BaseActivity<ICheckRankPresenter> implements ICheckRankView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContext = this;

    /**
     * Displays the confirmed qyjlStr in red once a manager filter is applied, and the default
     * label in black after a reset.
     */
    @BindView(R.id.dd_xz)
    TextView chkQyjlTxt;
    /**
     * Displays the confirmed range as "start~end", or the default label after a reset.
     */
    @BindView(R.id.dd_qyjl)
    TextView chkRiqiTxt;
    @BindView(R.id.xz_xxcl)
    LinearLayout chkSearch;
    @BindView(R.id.xz_qyjl)
    LinearLayout chkQyjl;
    @BindView(R.id.xz_xz)
    LinearLayout chkXz;
    @BindView(R.id.xz_rq)
    LinearLayout chkRiqi;
    @BindView(R.id.cxl_all)
    TextView cxlAll;

    @BindView(R.id.finan_tip_view)
    TipView finanTipView;
    @BindView(R.id.finan_refresh_layout)
    BGARefreshLayout finanRefreshLayout;
    @BindView(R.id.finan_rv_news)
    PowerfulRecyclerView finanRvNews;
    @BindView(R.id.public_return)
    ImageView publicReturn;
    @BindView(R.id.public_title)
    TextView publicTitle;

    /**
     * These live in the inflated popup layout rather than the activity layout, so they are found
     * by hand in initView instead of through BindView.
     */
    private TextView dialog_chk_chongzhiTxt, dialog_chk_quedingTxt, dialog_chk_end,dialog_chk_start;
    private ListView dialog_chk_px;
    private LinearLayout dialog_chk_rq;
    private GridView dialog_chk_qyjl;

    /**
     * Holds "qyjl", "rq" or "" and tells the shared confirm and reset buttons which panel's values
     * to apply or restore.
     */
    private String clickWitch = "";
    /**
     * A new window is built on every showSelectPop, while the content view below is reused.
     */
    private PopupWindow popupWindow = null;
    /**
     * Inflated once in initView, so picked dates, the grid selection and its adapter survive
     * between popup openings.
     */
    private View dialogView = null;

    /**
     * Each entry carries "lxfs" and "yhxm". The grid's click handler copies "yhxm" into qyjlStr.
     */
    private ArrayList<HashMap<String, String>> list_qyjl = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> list_chk = new ArrayList<HashMap<String, String>>();

    private AdapterQYJL adapt_qyjl = null;
    /**
     * qyjlStr is URL-encoded before each request. startStr and endStr are sent as typed
     * "yyyy-MM-dd" strings.
     */
    private String qyjlStr = "", startStr = "", endStr = ""; //区域经理和日期的搜索条件
    /**
     * Today's date as the initial picker position. moth is zero-based as Time.month gives it,
     * which matches what DatePickerDialog expects.
     */
    private int year, moth, day;

    /**
     * postRefreshCompletedEvent posts only while isClickTabRefreshing is true and then clears it.
     */
    private boolean isClickTabRefreshing;
    private boolean isHomeTabRefresh;
    protected CheckRetAdpter mCheckBalanceAdpter;
    @BindView(R.id.finan_fl_content)
    FrameLayout finanFlContent;

    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place,
     * never replaced.
     */
    private List<CheckRetBean> returnlist = new ArrayList<>();
    /**
     * Empty means no keyword search, and paging then uses page_1. Any other value switches paging
     * to page_2.
     */
    private String key = "";//查询条件
    private String yhjb = "";//用户角色
    /**
     * pageIn is the server's total row count and pageD the page size. Both are set in
     * onCheckRankSuccess and read by onLoadMoreRequested.
     */
    private int pageIn = 0, pageD;
    private int page_1 = 1, page_2 = 1;
    /**
     * Set once load-more reports the last page. A later pull-to-refresh then resets the adapter's
     * load-more footer.
     */
    boolean dss = false;  //加载完毕的标志


    @Override
    protected ICheckRankPresenter createPresenter() {
        return new ICheckRankPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Today's date feeds the date pickers' starting position, while the filter defaults to the
        // whole current month.
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_greey));
        publicTitle.setTextSize(12);
        publicReturn.setVisibility(View.VISIBLE);
        mStateView = StateView.inject(finanFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setEmptyResource(R.layout.page_no_empty);
        mStateView.setRetryResource(R.layout.page_net_error);
        Time t = new Time();
        t.setToNow();
        year = t.year;
        moth = t.month;
        day = t.monthDay;

        startStr = StrUtils.getMonthFirstDay(); //获取本月第一天
        endStr = StrUtils.getMonthLastDay();
        yhjb = StrUtils.getUserDataXX("YHZ", mContext);
        // When the stored role equals this value, the user's own name becomes the manager filter
        // from the start.
        if (yhjb.equals("区域经理")) {
            qyjlStr = StrUtils.getUserDataXX("XM", mContext);
        }
        publicTitle.setText("统计周期" + startStr + "到" + endStr);

        // The popup content is inflated with no parent, and its views are looked up once here.
        // initListener attaches listeners to them, so it needs these references to be set.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        dialogView = inflater.inflate(R.layout.dialog_cxl_xz, null);
        dialog_chk_px = dialogView.findViewById(R.id.dialog_cxl_px);
        dialog_chk_rq = dialogView.findViewById(R.id.dialog_cxl_rq);
        dialog_chk_end = dialogView.findViewById(R.id.dialog_cxl_end);
        dialog_chk_end.setText(endStr);
        dialog_chk_start = dialogView.findViewById(R.id.dialog_cxl_start);
        dialog_chk_start.setText(startStr);
        dialog_chk_qyjl = dialogView.findViewById(R.id.dialog_cxl_qyjl);
        dialog_chk_chongzhiTxt = dialogView.findViewById(R.id.dialog_cxl_chongzhiTxt);
        dialog_chk_quedingTxt = dialogView.findViewById(R.id.dialog_cxl_quedingTxt);
    }

    @Override
    public void initData() {
        super.initData();
        // For this role, the manager label shows the current qyjlStr in red as if a filter were
        // already confirmed.
        if (yhjb.equals("查回款")) {
            chkQyjlTxt.setText(qyjlStr);
            chkQyjlTxt.setTextColor(getResources().getColor(R.color.mred));
        }
        finanRefreshLayout.setDelegate(this);
        finanRvNews.setLayoutManager(new GridLayoutManager(mContext, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        finanRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The refresh layout only handles pull-down. Paging at the bottom is driven by the
        // adapter's load-more listener set below.
        finanRefreshLayout.shouldHandleRecyclerViewLoadingMore(finanRvNews);
        mCheckBalanceAdpter = new CheckRetAdpter(mContext, returnlist);
        finanRvNews.addItemDecoration(new DividerDecoration(mContext, 1, UIUtils.getColor(R.color.nodatabg), 10, 0, 0));
        finanRvNews.setAdapter(mCheckBalanceAdpter);
        mCheckBalanceAdpter.setEnableLoadMore(true);
        mCheckBalanceAdpter.setOnLoadMoreListener(this, finanRvNews);

        // Requests the selectable managers. The reply arrives in onCheckqyjlSuccess, which fills
        // the popup's grid.
        mPresenter.getCheckqyjl(URLinterface.URL + URLinterface.GetQYJL, StrUtils.textToUrlCode_one(qyjlStr));
    }

    /**
     * Each filter branch first records clickWitch, then shows only the matching panel in the
     * shared popup and opens it. The search branch expects its answer in onActivityResult under
     * request code 7031.
     */
    @OnClick({R.id.xz_px, R.id.xz_qyjl, R.id.xz_rq, R.id.xz_xxcl, R.id.public_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.style.Widget_AppCompat_Light_ActionBar:
                clickWitch = "qyjl";
                initDialogView("qyjl");
                showSelectPop();
                break;
            case R.style.Widget_AppCompat_Light_ActionBar_TabBar:
                clickWitch = "rq";
                initDialogView("rq");
                showSelectPop();
                break;
            case R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse:
                startActivityForResult(new Intent(mContext, Quickly_Search.class), 7031);
                break;
            case R.id.public_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Zero-based month and day are padded to two digits. For example, monthOfYear 2 and
        // dayOfMonth 5 give j = 3 and the text "03-05". The picker opens on today's date, not on
        // the current startStr.
        dialog_chk_start.setOnClickListener(v -> {
            new DatePickerDialog(mContext, (view, yyears, monthOfYear, dayOfMonth) -> {
                String mm = "";
                int j = monthOfYear + 1;
                if (j < 10) {
                    mm = "0" + j;
                } else {
                    mm = "" + j;
                }
                // This local day shadows the field day, so the field keeps the initial picker
                // date.
                String day = "";
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                } else {
                    day = "" + dayOfMonth;
                }
                startStr = yyears + "-" + mm + "-" + day;
                dialog_chk_start.setText(startStr);
            }, year, moth, day).show();
        });
        // Same formatting as the start picker, but it writes endStr. The value takes effect only
        // when confirm is pressed.
        dialog_chk_end.setOnClickListener(v -> {
            new DatePickerDialog(mContext, (view, yyears, monthOfYear, dayOfMonth) -> {
                int j = monthOfYear + 1;
                String mm = "";
                if (j < 10) {
                    mm = "0" + j;
                } else {
                    mm = "" + j;
                }
                String day = "";
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                } else {
                    day = "" + dayOfMonth;
                }
                endStr = yyears + "-" + mm + "-" + day;
                dialog_chk_end.setText(endStr);
            }, year, moth, day).show();
        });
        // Picking a manager only updates qyjlStr and the highlight. Nothing is queried until
        // confirm.
        dialog_chk_qyjl.setOnItemClickListener((parent, view, position, id) -> {
            HashMap<String, String> qyjlMap = list_qyjl.get(position);
            qyjlStr = qyjlMap.get("yhxm");
            adapt_qyjl.setSelect(position, list_qyjl);
        });
        // Confirm applies the open panel's values and reloads through initAllData, which also
        // dismisses the popup.
        dialog_chk_quedingTxt.setOnClickListener(v -> {
            Log.e("选择的参数", "qyjlStr=" + qyjlStr + "startStr=" + startStr + "endStr=" + endStr);

            if (clickWitch.equals("qyjl")) {
                chkQyjlTxt.setText(qyjlStr);
                chkQyjlTxt.setTextColor(getResources().getColor(R.color.mred));
            } else if (clickWitch.equals("rq")) {
                // A true result is treated as start after end. Returning here skips initAllData,
                // so the popup stays open for correction.
                if (StrUtils.BiJiaoRiQi(startStr, endStr)) {
                    showNormalDialog("开始的日期不能大于结束的日期");
                    return;
                }
                chkRiqiTxt.setText(startStr + "~" + endStr);
                chkRiqiTxt.setTextColor(getResources().getColor(R.color.mred));
            }
            // startStr and endStr change as soon as a date is picked, so the title and the query
            // use them even when confirm is pressed from the manager panel.
            publicTitle.setText("统计周期:" + startStr + "到" + endStr);
            initAllData();
        });
        // Reset restores only the panel named by clickWitch, then reloads with the restored
        // values.
        dialog_chk_chongzhiTxt.setOnClickListener(v -> {
            if (clickWitch.equals("rq")) {
                startStr = StrUtils.getMonthFirstDay();
                endStr = StrUtils.getMonthLastDay();
                dialog_chk_end.setText(StrUtils.getMonthLastDay());
                dialog_chk_start.setText(StrUtils.getMonthFirstDay());
                chkRiqiTxt.setText("日期");
                chkRiqiTxt.setTextColor(getResources().getColor(R.color.black));
            } else if (clickWitch.equals("qyjl")) {
                qyjlStr = "";
                // A user with this role falls back to their own name rather than to no manager
                // filter.
                if (yhjb.equals("区域经理")) {
                    qyjlStr = StrUtils.getUserDataXX("XM", mContext);
                }
                if (adapt_qyjl != null) {
                    adapt_qyjl.setSelect(-1, list_qyjl);
                }
                chkQyjlTxt.setText("区域经理");
                chkQyjlTxt.setTextColor(getResources().getColor(R.color.black));
            }
            publicTitle.setText("统计周期" + startStr + "到" + endStr);
            initAllData();
        });
        // The first list and total requests are sent here, with the month defaults set in
        // initView.
        geDate(page_1);
    }

    /**
     * 获取数据
     *
     * @param page_ 页码
     */
    private void geDate(int page_) {
        // Sends two requests with the same filters: one page of rows, answered in
        // onCheckRankSuccess, and the overall count and amount, answered in onCheckSumSuccess.
        // Only the row request carries the stored DWDM value and the page number.
        mPresenter.getCheckSub(URLinterface.URL + URLinterface.YiQueRen, StrUtils.getUserDataXX("DWDM", mContext), StrUtils.textToUrlCode_one(key), page_ + "", StrUtils.textToUrlCode_one(qyjlStr), startStr, endStr);
        mPresenter.getCheckSum(URLinterface.URL + URLinterface.ChaHuiKuangZongJi, StrUtils.textToUrlCode_one(key), StrUtils.textToUrlCode_one(qyjlStr), startStr, endStr);
    }

    /**
     * Clearing key drops any keyword search, so paging returns to page_1 from page 1 and the list
     * is emptied before the new first page arrives.
     */
    private void initAllData() {
        key = "";
        page_1 = 1;
        list_chk.clear();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        returnlist.clear();
        geDate(page_1);
    }

    /**
     * 展示弹出层
     */
    private void showSelectPop() {
        // The focusable flag lets the window take input. It is anchored below chkXz at full width.
        popupWindow = new PopupWindow(dialogView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(chkXz);
    }

    /**
     * Any visible popup is closed before the panels are switched, so showSelectPop always starts
     * from a fresh window. Exactly one panel matching flag stays visible.
     */
    private void initDialogView(String flag) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            popupWindow = null;
        }
        if (flag.equals("px")) {
            dialog_chk_px.setVisibility(View.VISIBLE);
        } else {
            dialog_chk_px.setVisibility(View.GONE);
        }
        if (flag.equals("rq")) {
            dialog_chk_rq.setVisibility(View.VISIBLE);
        } else {
            dialog_chk_rq.setVisibility(View.GONE);
        }
        if (flag.equals("qyjl")) {
            dialog_chk_qyjl.setVisibility(View.VISIBLE);
        } else {
            dialog_chk_qyjl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckqyjlSuccess(String json) {
        // Replies marked "neterror" or holding an empty array are ignored. Otherwise each row is
        // appended, and the grid adapter is created on the first non-empty reply and only notified
        // afterwards.
        if (!StrUtils.isString(json)) {
            if (!json.equals("neterror")) {
                if (!json.contains(":[]")) {
                    JSONObject object = JSONObject.parseObject(json);
                    JSONArray array = object.getJSONArray("rows");
                    if (array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("lxfs", jsonObject.getString("lxfs"));
                            map.put("yhxm", jsonObject.getString("yhxm"));
                            list_qyjl.add(map);
                        }
                        if (adapt_qyjl == null) {
                            adapt_qyjl = new AdapterQYJL(mContext, list_qyjl);
                            dialog_chk_qyjl.setAdapter(adapt_qyjl);
                        } else {
                            adapt_qyjl.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCheckRankSuccess(String json) {
        // Parses one page. pageD is fixed at 20 here, and load-more uses it as the page size to
        // count pages from the total.
        CheckRetRows rows = new Gson().fromJson(json, CheckRetRows.class);
        try {
            pageIn = rows.getTotal();
            pageD = 20;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finanRefreshLayout.endRefreshing();
        if (isHomeTabRefresh) {
            postRefreshCompletedEvent();
        }
        // The empty or content state is decided only when nothing is listed yet, that is, on a
        // first page. Later pages just append.
        if (ListUtils.isEmpty(returnlist)) {
            if (ListUtils.isEmpty(rows.getRows())) {
                mStateView.showEmpty();
                return;
            }
            mStateView.showContent();
        }
        returnlist.addAll(rows.getRows());
        mCheckBalanceAdpter.notifyDataSetChanged();
        mCheckBalanceAdpter.loadMoreComplete();
        // Shows the tip banner after each page is appended.
        finanTipView.show(UIUtils.getString(R.string.rest_y));
    }

    @Override
    public void onCheckSumSuccess(String json) {
        // A reply containing ":[]}" means no rows, so the total shows zeros. Otherwise the first
        // row's num and formatted back_amount fill the text.
        if (json != null) {
            if (!json.equals("neterror")) {
                if (json.contains(":[]}")) {
                    cxlAll.setText("共计0家,0.00元");
                } else {
                    JSONObject object = JSONObject.parseObject(json);
                    JSONArray array = object.getJSONArray("rows");
                    if (array.size() > 0) {
                        JSONObject object1 = array.getJSONObject(0);
                        cxlAll.setText("共计" + object1.getString("num") + "笔,"
                                + StrUtils.Format(object1.getString("back_amount")) + "元");
                    }
                }
            }
        }
    }

    /**
     * The total is zeroed on any error. A hostname lookup failure shows a toast instead of the
     * empty view, unless nothing is listed, in which case the empty view still appears. Any
     * running refresh animation is stopped.
     */
    @Override
    public void onError(String str) {
        cxlAll.setText("共计0家,0.00元");
        if (str.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        } else {
            mStateView.showEmpty();
        }
        if (ListUtils.isEmpty(returnlist)) {
            mStateView.showEmpty();
        }
        if (finanRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            finanRefreshLayout.endRefreshing();
        }
        postRefreshCompletedEvent();
    }

    /**
     * Notifies other subscribers once per tab-triggered refresh and clears the flag so the event
     * is not repeated.
     */
    private void postRefreshCompletedEvent() {
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages are the ceiling of pageIn / pageD. For example, 45 rows give 45 % 20 = 5, so 45 /
        // 20 + 1 = 3 pages. With page_1 at 2, page 3 is requested. At 3, load-more ends.
        int counts = (pageIn % pageD == 0) ? (pageIn / pageD) : (pageIn / pageD + 1);
        // The counter matching the current search mode advances. key decides which one, exactly as
        // geDate's caller in the refresh handler does.
        if (key.equals("")) {
            if (counts > page_1) {
                page_1++;
                geDate(page_1);
            } else {
                mCheckBalanceAdpter.loadMoreEnd();
                dss = true;
            }
        } else {
            if (counts > page_2) {
                page_2++;
                geDate(page_2);
            } else {
                mCheckBalanceAdpter.loadMoreEnd();
                dss = true;
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network the old rows stay on screen, and the refresh animation is stopped so it
        // does not spin forever.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            finanTipView.show();
            if (finanRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                finanRefreshLayout.endRefreshing();
            }
            return;
        }
        // Emptying the list first lets onCheckRankSuccess treat the reply as a first page and
        // choose the empty or content state.
        returnlist.clear();
        mCheckBalanceAdpter.notifyDataSetChanged();
        if (dss) {
            mCheckBalanceAdpter.loadMoreEnd(false);
        }
        mStateView.showLoading();
        if (key.equals("")) {
            page_1 = 1;
            geDate(page_1);
        } else {
            page_2 = 1;
            geDate(page_2);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves bottom paging to the adapter's load-more listener.
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.id.parentPanel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's answer with result code 11103 and an intent is handled. The
        // manager filter and both labels go back to their role defaults, and the list is refilled
        // from page 1 using the returned keyword.
        if (requestCode == 7031 && resultCode == 11103) {
            if (data != null) {
                page_1 = 1;
                page_2 = 1;
                clickWitch = "";
                returnlist.clear();
                if (yhjb.equals("区域经理")) {
                    qyjlStr = StrUtils.getUserDataXX("XM", mContext);
                    chkQyjlTxt.setText(qyjlStr);
                    chkQyjlTxt.setTextColor(getResources().getColor(R.color.mred));
                } else {
                    qyjlStr = "";
                    chkQyjlTxt.setText("区域经理");
                    chkQyjlTxt.setTextColor(getResources().getColor(R.color.black));
                }
                chkRiqiTxt.setText("日期");
                chkRiqiTxt.setTextColor(getResources().getColor(R.color.black));
                list_chk.clear();
                // key becomes non-empty here, so later load-more and refresh calls use page_2.
                key = data.getStringExtra("keyWord");
                geDate(page_2);
            }
        }

    }
}
