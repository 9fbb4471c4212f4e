/*
 * Loads per-store totals in one POST that carries the date range, search text, sort column and
 * sort direction. It fills the adapter and a summary line, and shows loading, empty or error
 * states through StatusAction. initView sets the default range, the last 30 days up to today,
 * before initData makes the first request. Each later change (a search result, a date filter from
 * FilterSHActivity or a sort tap) updates the shared fields and calls getList again, so every
 * request reflects all current choices.
 */
package com.brarebex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.action.StatusAction;
import com.brarebex.adapter.AzlAgentListAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.model.AzlAgentListModel;
import com.brarebex.widget.HintLayout;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TimeUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Calendar;

/**
 * 安装量：各门店的成交量（ccl）和装机量（zjl），可搜索、按两列排序、筛选时间
 */
public class AzlAgentListActivity extends MyActivity implements StatusAction {
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.hl_status_hint)
    HintLayout mHintLayout;
    @BindView(R.id.tv_filter_txt)
    TextView tv_filter_txt;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.img_zjl)
    ImageView img_zjl;
    @BindView(R.id.img_ccl)
    ImageView img_ccl;
    AzlAgentListAdapter azlAgentListAdapter;
    /**
     * Start and end dates, sent as begin_date and end_date. initView sets them, and
     * onActivityResult replaces them for request 1002.
     */
    String back_date1 = "";
    String back_date2 = "";
    String search_txt = "";
    /**
     * Column name sent as sortBy; sortBy() switches it between ccl and zjl.
     */
    String sort = "ccl";
    /**
     * Sent as sortDir. It holds either "desc" or the empty string, which sortBy() sets on a second
     * tap of the same column.
     */
    String sort_dir = "desc";
    Calendar c = Calendar.getInstance();
    /**
     * Read once when the activity is created, so the month and year filters use that date. mMonth
     * is 1-based because Calendar.MONTH counts from 0.
     */
    int mYear = c.get(Calendar.YEAR);
    int mMonth = c.get(Calendar.MONTH) + 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_azl_agent_list;
    }

    @Override
    protected void initView() {
        azlAgentListAdapter = new AzlAgentListAdapter(this);
        rc_list.setAdapter(azlAgentListAdapter);
        back_date1 = TimeUtils.getDateAfter(-30);
        back_date2 = TimeUtils.getNowTime();
        tv_filter_txt.setText(getFilterTxt("日期:", back_date1, back_date2, "", ""));
    }

    @Override
    protected void initData() {
        getList();
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(this, FilterSHActivity.class);
        intent.putExtra("type", "筛选时间");
        startActivityForResult(intent, 1002);
    }

    private void getList() {
        showLoading();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_AZL_AGENT_LIST)
                .params("begin_date", back_date1)
                .params("end_date", back_date2)
                .params("content", StrUtils.textToUrlCode_one(search_txt))
                .params("sortBy", sort)
                .params("sortDir", sort_dir)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AzlAgentListModel model = gson.fromJson(response.body(), AzlAgentListModel.class);
                        // An empty result clears the summary and returns before setData, so the
                        // adapter keeps the rows from the previous request.
                        if (model.getRows().size() == 0) {
                            tv_count.setText("");
                            showEmpty();
                            return;
                        }
                        azlAgentListAdapter.setData(model.getRows());
                        // The summary reads ccl and zjl from the first element of getTotals().
                        tv_count.setText("共计成交" + model.getTotals().get(0).getCcl() + "台，装机" + model.getTotals().get(0).getZjl() + "台");
                        showComplete();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The retry listener calls getList again with the fields as they are at
                        // the moment of the tap.
                        showError(v -> getList());
                    }
                });
    }

    @Override
    @OnClick({R.id.ll_search, R.id.ll_ccl, R.id.ll_zjl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivityForResult(new Intent(this, SearchActivity.class), 1001);
                break;
            case R.id.ll_ccl:
                sortBy("ccl", img_ccl);
                break;
            case R.id.ll_zjl:
                sortBy("zjl", img_zjl);
                break;
        }
    }

    // 再点同一列时升降序互换
    private void sortBy(String field, ImageView img) {
        // Example: with sort ccl and dir desc, tapping ccl gives dir "", and tapping ccl again
        // gives desc. Tapping zjl from any state gives desc.
        sort_dir = field.equals(sort) && sort_dir.equals("desc") ? "" : "desc";
        sort = field;
        // Only the tapped column's arrow changes; the other column's icon keeps its last image.
        img.setImageResource(sort_dir.equals("desc") ? R.mipmap.icon_xia : R.mipmap.icon_shang);
        getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data null check skips a search or filter screen that was closed without returning an
        // Intent.
        if (requestCode == 1001 && data != null) {
            search_txt = data.getStringExtra("search_txt");
            getList();
        } else if (requestCode == 1002 && data != null) {
            // An unmatched label leaves both dates unchanged, but the filter text and the request
            // are still refreshed.
            switch (data.getStringExtra("date")) {
                case "今日":
                    back_date1 = TimeUtils.getNowTime();
                    back_date2 = TimeUtils.getNowTime();
                    break;
                case "本月":
                    back_date1 = TimeUtils.getSupportBeginDayofMonth(mYear, mMonth);
                    back_date2 = TimeUtils.getSupportEndDayofMonth(mYear, mMonth);
                    break;
                case "最近三个月":
                    back_date1 = TimeUtils.getDateAfter(-90);
                    back_date2 = TimeUtils.getNowTime();
                    break;
                case "今年":
                    // The whole calendar year of mYear, built as the strings yyyy-01-01 and
                    // yyyy-12-31.
                    back_date1 = mYear + "-01-01";
                    back_date2 = mYear + "-12-31";
                    break;
                case "自定义":
                    // A custom range comes straight from the date_1 and date_2 extras, which
                    // FilterSHActivity only returns when both are filled.
                    back_date1 = data.getStringExtra("date_1");
                    back_date2 = data.getStringExtra("date_2");
                    break;
            }
            tv_filter_txt.setText(getFilterTxt("日期:", back_date1, back_date2, "", ""));
            getList();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}
