/*
 * Activity that shows a paged list of product sales rows, filtered by a date range, a sort order,
 * a product type and series, and an optional search keyword. The filters are edited in one shared
 * popup whose sections are shown or hidden according to the toolbar button pressed. Confirming or
 * resetting a filter calls initAllData, which clears the list and requests page 1 again. getDate
 * sends both the list request and the totals request through the presenter. The presenter
 * callbacks parse the JSON, append rows to checkList and notify the adapter, and load-more asks
 * for the next page until the reported total runs out.
 */
package com.cylero.news.ui.aclook;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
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
import com.cylero.news.model.bean.CheckBestBean;
import com.cylero.news.model.event.TabRefreshCompletedEvent;
import com.cylero.news.model.rows.CheckBestRows;
import com.cylero.news.ui.activity.Quickly_Search;
import com.cylero.news.ui.activity.XiaoliangMxActivity;
import com.cylero.news.ui.adapter.AdapterPaiXu;
import com.cylero.news.ui.adapter.CheckBestAdpter;
import com.cylero.news.ui.adapter.LeiXingAdapt;
import com.cylero.news.ui.adapter.XiLieAdapt;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.ICheckPresenter;
import com.cylero.news.utils.ListUtils;
import com.cylero.news.utils.NetWorkUtils;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.ICheckView;
import com.qd.testcodeobfuscation.R;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Title:查补贴
 */
public class CheckBestActivity extends BaseActivity<ICheckPresenter> implements ICheckView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.finan_tip_view)
    TipView finanTipView;
    @BindView(R.id.finan_refresh_layout)
    BGARefreshLayout finanRefreshLayout;
    @BindView(R.id.finan_rv_news)
    PowerfulRecyclerView finanRvNews;
    @BindView(R.id.finan_fl_content)
    FrameLayout finanFlContent;
    @BindView(R.id.cxh_riqi)
    LinearLayout cxhRiqi;
    @BindView(R.id.cxh_paixu)
    LinearLayout cxhPaixu;
    @BindView(R.id.public_return)
    ImageView publicReturn;
    @BindView(R.id.public_title)
    TextView publicTitle;
    @BindView(R.id.cxh_search)
    LinearLayout cxhSearch;
    /**
     * Anchor view: every filter popup is shown directly below it.
     */
    @BindView(R.id.cxh_xz)
    LinearLayout cxhXz;

    /**
     * Views inside the single inflated filter layout, looked up once in initView and reused by
     * every popup that showSelectPop creates.
     */
    private TextView dialog_cxh_quedingTxt, dialog_cxh_chongzhiTxt, dialog_cxh_start, dialog_cxh_end;
    private ListView dialog_cxh_px, dialog_cxh_lx, dialog_cxh_xl;
    private LinearLayout dialog_cxh_rq, dialog_cxh_cplx;

    //产品类型
    @BindView(R.id.cxh_cplx)
    LinearLayout cxhCplx;
    @BindView(R.id.cxh_riqi_txt)
    TextView cxhRiqiTxt;
    @BindView(R.id.cxh_paiXu_txt)
    TextView cxhPaiXuTxt;
    @BindView(R.id.cxh_cplx_txt)
    TextView cxhCplxTxt;

    private CheckBestAdpter mCheckBestAdpter;
    private Context mContext = this;
    private View dialogView = null;
    /**
     * Today's date, taken from Time, so the month is zero-based, which is what DatePickerDialog
     * expects; both pickers always open on this date, not on the current selection.
     */
    private int year, moth, day;
    /**
     * Series rows keyed XLcode/XLname, filled by onCheckSeriesSuccess and cleared whenever a
     * different type is picked.
     */
    private ArrayList<HashMap<String, String>> list_xl = new ArrayList<>();
    /**
     * Type rows keyed LXcode/LXname; each type response appends to this list and never clears it.
     */
    private ArrayList<HashMap<String, String>> list_lx = new ArrayList<>();
    private ArrayList<String> list_px = new ArrayList<>();
    private AdapterPaiXu adapt_px = null;
    private String selectXL = "";
    /**
     * Lets only the first non-empty type response auto-select item 0 and request that type's
     * series.
     */
    private Boolean isFirst = true;//产品类型选择是否首次
    private String selectLX = "";
    /**
     * selectLXCode/selectXLCode hold the pending picks in the popup; they reach the server only
     * after confirm copies them into the *CodeStr fields.
     */
    private String selectLXCode = "";
    private String selectXLCode = "";
    /**
     * Applied type and series codes sent with every list and totals request; an empty string means
     * no type or series filter.
     */
    private String selectLXCodeStr = "";
    private String selectXLCodeStr = "";
    private XiLieAdapt XLAdapt = null;
    private LeiXingAdapt LXAdapt = null;

    /**
     * Only keyStr gets an initial value here; initView sets the period to the current month. Keys
     * from the search screen go into keyStr, and initAllData clears it again.
     */
    private String startStr, endStr, keyStr = "";
    /**
     * Only "desc" or "asc" is ever stored: sort-list index 0 gives desc and index 1 gives asc. The
     * adapter also receives the value at construction.
     */
    private String sort = "desc";//desc 降序，asc 升序
    /**
     * One-based page number. It is increased before a load-more request and decreased when that
     * request fails, so a retry asks for the same page.
     */
    private int page = 1;
    //点击的哪个按钮
    private String clickWitch = "";
    private PopupWindow popupWindow = null;
    private List<CheckBestBean> checkList = new ArrayList<>();
    //后去到返回的总数量后，设置每页取的数量，默认每页取20
    private int pageD, pageIn = 0;

    @BindView(R.id.cxh_all)
    TextView cxhAll;

    @Override
    protected int provideContentViewId() {
        return R.id.title;
    }

    @Override
    protected ICheckPresenter createPresenter() {
        return new ICheckPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(CheckBestActivity.this, UIUtils.getColor(R.color.status_color_greey));
        publicTitle.setText("查补贴");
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
        startStr = StrUtils.getMonthFirstDay();
        endStr = StrUtils.getMonthLastDay();
        publicTitle.setText("统计周期: " + startStr + "到" + endStr);

        // Inflated without a parent, so the same view can be handed to each new PopupWindow in
        // turn.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cxh_xz, null);
        dialog_cxh_px = dialogView.findViewById(R.id.dialog_cxh_px);
        dialog_cxh_rq = dialogView.findViewById(R.id.dialog_cxh_rq);
        dialog_cxh_start = dialogView.findViewById(R.id.dialog_cxh_start);
        dialog_cxh_end = dialogView.findViewById(R.id.dialog_cxh_end);
        dialog_cxh_cplx = dialogView.findViewById(R.id.dialog_cxh_cplx);
        dialog_cxh_chongzhiTxt = dialogView.findViewById(R.id.dialog_cxh_chongzhiTxt);
        dialog_cxh_quedingTxt = dialogView.findViewById(R.id.dialog_cxh_quedingTxt);
        dialog_cxh_xl = dialogView.findViewById(R.id.dialog_cxh_xl);
        dialog_cxh_lx = dialogView.findViewById(R.id.dialog_cxh_lx);
    }

    @Override
    public void initData() {
        super.initData();
        finanRefreshLayout.setDelegate(this);
        finanRvNews.setLayoutManager(new GridLayoutManager(mContext, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        finanRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //加载更多
        finanRefreshLayout.shouldHandleRecyclerViewLoadingMore(finanRvNews);
        // The adapter is built on checkList; later code mutates checkList and calls
        // notifyDataSetChanged rather than passing new data.
        mCheckBestAdpter = new CheckBestAdpter(mContext, checkList, sort);
        //设置item的Decorate
        finanRvNews.addItemDecoration(new DividerDecoration(mContext, LinearLayoutManager.VERTICAL,
                UIUtils.getColor(R.color.nodatabg), 10, 0, 0));
        finanRvNews.setAdapter(mCheckBestAdpter);
        mCheckBestAdpter.setEnableLoadMore(true);
        mCheckBestAdpter.setOnLoadMoreListener(this, finanRvNews);

        //排序
        list_px.add("销售额从高到低");
        list_px.add("销售额从低到高");
        adapt_px = new AdapterPaiXu(mContext, list_px);
        dialog_cxh_px.setAdapter(adapt_px);
        //类型
        mPresenter.getCheckType(URLinterface.URL + URLinterface.ProduceLX, "");
    }

    @Override
    public void initListener() {
        super.initListener();
        dialog_cxh_start.setOnClickListener(v -> {
            DatePickerDialog dp = new DatePickerDialog(
                    mContext, (view, year, month, dayOfMonth) -> {
                // The picker reports a zero-based month. Picking the fifth day of the third month
                // gives 2 + 1 = 3, so startStr becomes year-03-05, zero-padded to yyyy-MM-dd.
                month = month + 1;
                startStr = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" +
                        (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
                dialog_cxh_start.setText(startStr);
            }, year, moth, day);
            dp.show();
        });
        dialog_cxh_end.setOnClickListener(view -> {
            DatePickerDialog dp = new DatePickerDialog(
                    mContext, (view1, year, month, dayOfMonth) -> {
                month = month + 1;
                endStr = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" +
                        (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
                dialog_cxh_end.setText(endStr);
            }, year, moth, day);
            dp.show();
        });
        //选择排序
        dialog_cxh_px.setOnItemClickListener((adapterView, view, i, l) -> {
            if (i == 0) {
                sort = "desc";
            } else if (i == 1) {
                sort = "asc";
            }
            adapt_px.selectItem(i, list_px);
        });
        //重置，初始化
        dialog_cxh_chongzhiTxt.setOnClickListener(view -> {
            if (clickWitch.equals("rq")) {
                startStr = StrUtils.getMonthFirstDay();
                endStr = StrUtils.getMonthLastDay();
                dialog_cxh_end.setText(StrUtils.getMonthLastDay());
                dialog_cxh_start.setText(StrUtils.getMonthFirstDay());
                cxhRiqiTxt.setText("日期");
                cxhRiqiTxt.setTextColor(getResources().getColor(R.color.black));
            } else if (clickWitch.equals("px")) {
                sort = "desc";
                adapt_px.selectItem(0, list_px);
                cxhPaiXuTxt.setText("排序");
                cxhPaiXuTxt.setTextColor(getResources().getColor(R.color.black));
            } else if (clickWitch.equals("cplx")) {
                // Only the applied codes are cleared; the pending picks and the list highlights in
                // the popup keep their last state.
                selectLXCodeStr = "";
                selectXLCodeStr = "";
                cxhCplxTxt.setText("产品类型");
                cxhCplxTxt.setTextColor(getResources().getColor(R.color.black));
            }
            publicTitle.setText("统计周期: " + startStr + "到" + endStr);
            initAllData();
        });
        //确定
        dialog_cxh_quedingTxt.setOnClickListener(view -> {
            if (clickWitch.equals("cplx")) {
                selectLXCodeStr = selectLXCode;
                selectXLCodeStr = selectXLCode;
                cxhCplxTxt.setText(selectXL);
                cxhCplxTxt.setTextColor(getResources().getColor(R.color.mred));
            } else if (clickWitch.equals("rq")) {
                if (StrUtils.BiJiaoRiQi(startStr, endStr)) {
                    showNormalDialog("开始的日期不能大于结束的日期");
                    return;
                } else {
                    cxhRiqiTxt.setText(startStr + "~" + endStr);
                    cxhRiqiTxt.setTextColor(getResources().getColor(R.color.mred));
                }
            } else if (clickWitch.equals("px")) {
                // Sort was already set by the item click, so here only the toolbar label changes
                // to match it.
                if (sort.equals("asc")) {
                    cxhPaiXuTxt.setText("销售额从低到高");
                } else {
                    cxhPaiXuTxt.setText("销售额从高到低");
                }
                cxhPaiXuTxt.setTextColor(getResources().getColor(R.color.mred));
            }
            publicTitle.setText("统计周期: " + startStr + "到" + endStr);
            initAllData();
        });
        //选择类型
        dialog_cxh_lx.setOnItemClickListener((adapterView, view, i, l) -> {
            selectLX = list_lx.get(i).get("LXname");
            selectLXCode = list_lx.get(i).get("LXcode");
            LXAdapt.LXselectItem(i, list_lx);
            list_xl.clear();
            selectXLCode = "";
            selectXL = "";
            XLAdapt = new XiLieAdapt(mContext, list_xl);
            dialog_cxh_xl.setAdapter(XLAdapt);
            mPresenter.getCheckSeries(URLinterface.URL + URLinterface.ProduceXL, selectLXCode, "");
        });
        //选择系列
        dialog_cxh_xl.setOnItemClickListener((adapterView, view, i, l) -> {
            // A series pick stays pending until confirm copies selectXLCode into selectXLCodeStr.
            selectXL = list_xl.get(i).get("XLname");
            selectXLCode = list_xl.get(i).get("XLcode");
            XLAdapt.XLselectItem(i, list_xl);
        });

        //item点击
        mCheckBestAdpter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(CheckBestActivity.this, XiaoliangMxActivity.class);
            intent.putExtra("product_Id", checkList.get(position).getProduct_id());
            intent.putExtra("back_date1", startStr);
            intent.putExtra("back_date2", endStr);
            intent.putExtra("type", checkList.get(position).getProduct_code());
            startActivity(intent);
        });
        // First load: page 1 with the default month and descending sort.
        mStateView.showLoading();
        getDate(page);
    }

    @OnClick({R.id.cxh_riqi, R.id.cxh_paixu, R.id.cxh_cplx, R.id.cxh_search, R.id.public_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cxh_riqi://日期
                clickWitch = "rq";
                initDialogView(clickWitch);
                showSelectPop();
                break;
            case R.id.cxh_paixu://排序
                clickWitch = "px";
                initDialogView(clickWitch);
                showSelectPop();
                break;
            case R.id.cxh_cplx://产品类型
                clickWitch = "cplx";
                initDialogView(clickWitch);
                showSelectPop();
                break;
            case R.id.cxh_search://搜索
                Intent intent = new Intent(mContext, Quickly_Search.class);
                startActivityForResult(intent, 17816);
                break;
            case R.id.public_return:
                finish();
                break;
        }
    }

    /**
     * Sends the list request for page s and the totals request with the same filters; their
     * results arrive separately in onCheckListSuccess and onCheckSumSuccess. The name parameter is
     * filled, URL-encoded, from the stored "XM" value only when the stored "YHZ" value equals
     * "区域经理"; otherwise it is sent empty.
     */
    private void getDate(int s) {
        String name = "";
        if (StrUtils.getUserDataXX("YHZ", mContext).equals("区域经理")) {
            name = StrUtils.getUserDataXX("XM", mContext);
            name = StrUtils.textToUrlCode_one(name);
        } else {
            name = "";
        }
        mPresenter.getCheckList(URLinterface.URL + URLinterface.ChaXingHao, sort, s + "", selectLXCodeStr, selectXLCodeStr, startStr, endStr, StrUtils.textToUrlCode_one(keyStr), name);
        mPresenter.getCheckSum(URLinterface.URL + URLinterface.uRLChaXingHaoAll, startStr, endStr, selectLXCodeStr + "", selectXLCodeStr + "", StrUtils.textToUrlCode_one(keyStr), name);
    }

    /**
     * Full reload after a filter change: drops the keyword, goes back to page 1, closes the popup,
     * empties the list and shows the loading state before requesting.
     */
    private void initAllData() {
        keyStr = "";
        page = 1;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        checkList.clear();
        mStateView.showLoading();
        getDate(page);
    }

    /**
     * 筛选弹出框
     *
     * @param type
     */
    private void initDialogView(String type) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            popupWindow = null;
        }
        if (type.equals("px")) {
            dialog_cxh_px.setVisibility(View.VISIBLE);
        } else {
            dialog_cxh_px.setVisibility(View.GONE);
        }
        if (type.equals("rq")) {
            dialog_cxh_rq.setVisibility(View.VISIBLE);
        } else {
            dialog_cxh_rq.setVisibility(View.GONE);
        }
        if (type.equals("cplx")) {
            dialog_cxh_cplx.setVisibility(View.VISIBLE);
        } else {
            dialog_cxh_cplx.setVisibility(View.GONE);
        }

    }

    /**
     * 筛选弹窗
     */
    private void showSelectPop() {
        // Created focusable and anchored under cxhXz; it must run after initDialogView has set
        // which section is visible.
        popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(cxhXz);//在xxView的正下方显示
    }

    //产品类型
    @Override
    public void onCheckTypeSuccess(String result) {
        // Reports failure when StrUtils.isString returns true, when the body is "neterror" or when
        // it is exactly "[]". Otherwise series_code and series_name from each entry in rows become
        // LXcode and LXname.
        if (StrUtils.isString(result) || result.equals("neterror")) {
            UIUtils.showToast("获取类型数据失败");
        } else {
            if (result.equals("[]")) {
                UIUtils.showToast("获取类型数据失败");
            } else {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jb = jsonArray.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("LXcode", jb.getString("series_code"));
                        map.put("LXname", jb.getString("series_name"));
                        list_lx.add(map);
                    }
                    LXAdapt = new LeiXingAdapt(mContext, list_lx);
                    dialog_cxh_lx.setAdapter(LXAdapt);
                    // Only on the first non-empty response, the first type is highlighted and its
                    // series are requested, so the series list is already filled when the popup
                    // first opens.
                    if (isFirst && !list_lx.isEmpty()) {
                        LXAdapt.LXselectItem(0, list_lx);
                        selectLX = list_lx.get(0).get("LXname");
                        selectLXCode = list_lx.get(0).get("LXcode");
                        mPresenter.getCheckSeries(URLinterface.URL + URLinterface.ProduceXL, selectLXCode, "");
                        isFirst = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //系列
    @Override
    public void onCheckSeriesSuccess(String result) {
        // Any body containing "[]", not only an empty array, is ignored and leaves the series list
        // as it is. Otherwise each row's bm and mc become XLcode and XLname.
        if (result.equals("neterror") || result.contains("[]")) {

        } else {
            try {
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("rows");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jb = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("XLcode", jb.getString("bm"));
                    map.put("XLname", jb.getString("mc"));
                    list_xl.add(map);
                }
                XLAdapt = new XiLieAdapt(mContext, list_xl);
                dialog_cxh_xl.setAdapter(XLAdapt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //列表
    @Override
    public void onCheckListSuccess(String result) {
        // Parses one page, stops the refresh spinner and appends the rows. An empty checkList
        // means this is page 1, since every reload clears it first; only then does the state view
        // switch between empty and content.
        Gson gson = new Gson();
        // Gson returns null for a null or empty body, so checkBestRows can be null here. The try
        // guards the parse and the total; a null result is handled before the getRows calls below.
        CheckBestRows checkBestRows = null;
        try {
            checkBestRows = gson.fromJson(result, CheckBestRows.class);
            pageIn = checkBestRows.getTotal();
            // onLoadMoreRequested uses this page size together with the total; for example, a
            // total of 45 with pages of 20 gives 3 pages.
            pageD = 20;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finanRefreshLayout.endRefreshing();
        if (isHomeTabRefresh) {
            postRefreshCompletedEvent();
        }
        if (checkBestRows == null) {
            if (ListUtils.isEmpty(checkList)) {
                mStateView.showEmpty();
            } else {
                // A failed load-more undoes its page increment, so the adapter's retry asks for
                // the same page again.
                page--;
                mCheckBestAdpter.loadMoreFail();
            }
            return;
        }
        if (ListUtils.isEmpty(checkList)) {
            if (ListUtils.isEmpty(checkBestRows.getRows())) {
                mStateView.showEmpty();
                return;
            } else {
                mStateView.showContent();
            }
        }
        checkList.addAll(checkBestRows.getRows());
        mCheckBestAdpter.notifyDataSetChanged();
        mCheckBestAdpter.loadMoreComplete();
        // The tip is shown after every successful page, not only the first.
        finanTipView.show(UIUtils.getString(R.string.rest_y));
    }

    //共计xx款,实发xx款,应发xx款
    @Override
    public void onCheckSumSuccess(String result) {
        if (result != null && !result.equals("neterror")) {
            if (result.contains(":[]}"))
                cxhAll.setText("共计xx款,实发xx款,应发xx款");
            else {
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("rows");
                if (jsonArray.size() > 0) {
                    JSONObject jb = jsonArray.getJSONObject(0);
                    Map<String, String> map = new HashMap<>();
                    map.put("num", jb.getString("num"));
                    map.put("fact_num", jb.getString("fact_num"));
                    map.put("reved_num", jb.getString("reved_num"));
                    cxhAll.setText("共计" + jb.getString("num") + "款   应发数:" + jb.getString("fact_num") + ",实发数:" + jb.getString("reved_num"));
                }
            }
        } else {
            cxhAll.setText("共计xx款,实发xx款,应发xx款");
        }
    }

    @Override
    public void onError(String message) {
        cxhAll.setText("共计0家,0.00元");
        if (message.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        } else {
            mStateView.showEmpty();
        }
        if (ListUtils.isEmpty(checkList)) {
            mStateView.showEmpty();
        } else if (mCheckBestAdpter.isLoading()) {
            page--;
            mCheckBestAdpter.loadMoreFail();
        }
        if (finanRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            finanRefreshLayout.endRefreshing();
        }
        postRefreshCompletedEvent();
    }

    /**
     * Returning false means the refresh layout starts no load-more of its own; paging is driven by
     * the adapter through onLoadMoreRequested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Checked in onCheckListSuccess before posting the completion event.
     */
    private boolean isHomeTabRefresh;
    /**
     * Set once the last page has been reached, so that a later pull-to-refresh calls
     * loadMoreEnd(false) on the adapter.
     */
    boolean dss = false;

    /**
     * Posts at most one TabRefreshCompletedEvent for each time isClickTabRefreshing is set,
     * because the flag is cleared as soon as the event is posted.
     */
    private void postRefreshCompletedEvent() {
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }

    //上拉：page++，请求
    @Override
    public void onLoadMoreRequested() {
        int backAll = pageIn;
        int backPage = pageD;
        int backPageAll = backAll % backPage == 0 ? backAll / backPage : backAll / backPage + 1;
        if (backPageAll > page) {
            this.getDate(++page);
        } else {
            mCheckBestAdpter.loadMoreEnd();
            dss = true;
        }
    }

    private boolean isClickTabRefreshing;

    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            finanTipView.show();
            if (finanRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                finanRefreshLayout.endRefreshing();
            }
            return;
        }
        checkList.clear();
        mCheckBestAdpter.notifyDataSetChanged();
        if (dss) {
            mCheckBestAdpter.loadMoreEnd(false);
        }
        mStateView.showLoading();
        page = 1;
        getDate(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17816) {
            if (resultCode == 11103 && data != null) {
                page = 1;
                sort = "desc";
                clickWitch = "";
                selectLXCodeStr = "";
                selectXLCodeStr = "";
                cxhPaiXuTxt.setText("排序");
                cxhPaiXuTxt.setTextColor(getResources().getColor(R.color.black));
                cxhRiqiTxt.setText("日期");
                cxhRiqiTxt.setTextColor(getResources().getColor(R.color.black));
                startStr = StrUtils.getMonthFirstDay();
                endStr = StrUtils.getMonthLastDay();
                cxhCplxTxt.setText("产品类型");
                cxhCplxTxt.setTextColor(getResources().getColor(R.color.black));
                publicTitle.setText("统计周期: " + startStr + "到" + endStr);
                keyStr = data.getStringExtra("keyWord");
                checkList.clear();
                mStateView.showLoading();
                getDate(page);
            }
        }
    }
}
