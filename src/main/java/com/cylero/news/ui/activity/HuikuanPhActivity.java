/*
 * Shows a paged, sortable list fetched from the server for a date range. The shared state is page,
 * back_date1, back_date2 and sort. Every trigger sets that state and then calls getList: initData,
 * the sort toggle, pull-to-refresh, load-more and the filter screen's result. getList posts the
 * current state. On success, page 1 replaces the adapter's rows and later pages append to them. An
 * empty or unparsable first page shows the empty state. onFinish stops both refresh indicators
 * whatever the outcome.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.action.StatusAction;
import com.brarebex.activity.FilterSHActivity;
import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.HuikuanPhModel;
import com.cylero.news.ui.adapter.HuikuanPhAdapter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;

//回款排行
public class HuikuanPhActivity extends MyActivity implements OnRefreshLoadMoreListener, StatusAction {

    @BindView(R.id.img_sort)
    ImageView img_sort;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout rl_refresh;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.mHintLayout)
    HintLayout mHintLayout;
    @BindView(R.id.tv_time)
    TextView tv_time;
    HuikuanPhAdapter huikuanPhAdapter;
    /**
     * One-based. Any new query resets it to 1, and load-more adds one before fetching.
     */
    int page = 1;
    /**
     * The range bounds are sent as back_date1 and back_date2. initView first sets them to 30 days
     * ago and today.
     */
    String back_date1 = "";
    String back_date2 = "";
    /**
     * Toggles between "desc" and an empty string, and is sent to the server as it stands.
     */
    String sort = "desc";

    /**
     * Read once, when the activity object is created. Calendar.MONTH is zero-based, so adding one
     * gives 1 to 12: March is 2 + 1 = 3.
     */
    Calendar c = Calendar.getInstance();
    int mYear = c.get(Calendar.YEAR);
    int mMonth = c.get(Calendar.MONTH) + 1;
    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.action_context_bar;
    }

    @Override
    protected void initView() {
        huikuanPhAdapter = new HuikuanPhAdapter(getActivity());
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_list.setAdapter(huikuanPhAdapter);
        back_date1 = TimeUtils.getDateAfter(-30);
        back_date2 = TimeUtils.getNowTime();
        // The first label joins the dates with a hyphen, while onActivityResult uses a different
        // separator.
        tv_time.setText(back_date1 + "-" + back_date2);
        // One listener covers both gestures. Refresh resets page to 1, and load-more increments
        // it.
        rl_refresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        getList();
    }

    @OnClick({R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                // Each click flips the order and its arrow icon. page is reset so the re-sorted
                // results replace the list instead of being appended to it.
                if (sort.equals("desc")) {
                    sort = "";
                    img_sort.setImageResource(R.mipmap.icon_shang);
                } else {
                    sort = "desc";
                    img_sort.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getList();
                break;
        }
    }

    /**
     * 导航栏右面文字点击
     *
     * @param titleBar
     */
    @Override
    public void onRightClick(View titleBar) {
        Intent intent = new Intent();
        intent.setClass(this, FilterSHActivity.class);
        intent.putExtra("type","筛选时间");
        // Request code 1002 is matched in onActivityResult, which reads the "date" extra from the
        // result.
        startActivityForResult(intent, 1002);
    }

    private void getList() {
        String uname = "";
        // yhjb is inherited. Only when it equals this role string is the stored "XM" user value
        // sent as domain_man. Every other user sends an empty string.
        if (yhjb.equals("区域经理")) {
            uname = StrUtils.getUserDataXX("XM", getActivity());
        }
        // page is read when the request is built, so callers must set it before calling getList.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_HUIKUAN_PH)
                .params("back_date1", back_date1)
                .params("back_date2", back_date2)
                .params("sort", sort)
                .params("domain_man", StrUtils.textToUrlCode_one(uname))
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Uses the inherited gson to parse the body into the model.
                        HuikuanPhModel model = gson.fromJson(response.body(), HuikuanPhModel.class);

                        if (model == null) {
                            showEmpty();
                        } else {
                            // An empty later page changes nothing in the adapter, so scrolling
                            // past the end only stops the indicators.
                            if (model.getRows().size() == 0) {
                                if (page == 1) {
                                    showEmpty();
                                }

                            } else {
                                showComplete();
                                // Page 1 clears the adapter and then sets the new rows, so a
                                // refresh or a new filter never mixes in old rows.
                                if (model.getRows().size() != 0 && page == 1) {
                                    //如果下拉刷新，先清空集合
                                    huikuanPhAdapter.clearData();
                                    huikuanPhAdapter.setData(model.getRows());
                                }

                                // Pages after the first are appended below the rows already shown.
                                if (page != 1) {
                                    huikuanPhAdapter.addData(model.getRows());
                                }
                                // The adapter is told the current order after each non-empty load.
                                if (!sort.equals("desc")) {
                                    huikuanPhAdapter.IsDesc(false);
                                } else {
                                    huikuanPhAdapter.IsDesc(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        rl_refresh.finishRefresh();
                        rl_refresh.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code and non-null data are checked. The resultCode is not.
        if (requestCode == 1002 && data != null) {
            String   date= data.getStringExtra("date");
            // Each case sets both bounds. A value that matches no case keeps the previous range,
            // but still relabels and reloads.
            switch (date) {
                case "本月":
                    // Covers the first through the last day of the month stored in mYear and
                    // mMonth when the activity was created.
                    back_date1 = TimeUtils.getSupportBeginDayofMonth(mYear, mMonth);
                    back_date2 = TimeUtils.getSupportEndDayofMonth(mYear, mMonth);
                    break;
                case "今日":
                    back_date1 = TimeUtils.getNowTime();
                    back_date2 = TimeUtils.getNowTime();
                    break;
                case "最近三个月":
                    // Goes from 90 days back to today.
                    back_date1 = TimeUtils.getDateAfter(-90);
                    back_date2 = TimeUtils.getNowTime();
                    break;

                case "今年":
                    // Builds the bounds as strings, mYear + "-01-01" and mYear + "-12-31".
                    back_date1 = mYear + "-01-01";
                    back_date2 = mYear + "-12-31";
                    break;
                case "自定义":
                    // Takes both bounds from the extras "date_1" and "date_2" as the filter screen
                    // returned them.
                    back_date1 = data.getStringExtra("date_1");
                    back_date2 = data.getStringExtra("date_2");
                    break;
            }
            tv_time.setText(back_date1 + " 到 " + back_date2);
            // A new range reloads from page 1.
            page = 1;
            getList();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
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
        // Gives StatusAction the HintLayout it works on.
        return mHintLayout;
    }
}
