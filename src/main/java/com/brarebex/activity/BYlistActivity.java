/*
 * Shows a list of service records for one agent, fetched from the server, with a total count, and
 * lets the user narrow it by status, search text, date range and staff. initView takes the
 * starting agent and dates from the launching intent, and initData makes the first request. Each
 * filter change, from the filter screen's result or a bottom navigation tab, updates the shared
 * filter fields and calls getQingxi again, which posts them and refills the adapter. Tapping a row
 * opens one of two detail screens, chosen by the row's status.
 */
package com.brarebex.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.action.StatusAction;
import com.brarebex.adapter.ServeListAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.MyActivity;
import com.brarebex.model.QingxiModel;
import com.brarebex.widget.HintLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qd.testcodeobfuscation.R;

import java.util.Calendar;

public class BYlistActivity extends MyActivity implements StatusAction, BaseAdapter.OnItemClickListener, BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.serve_list)
    RecyclerView serve_list;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_count)
    TextView tv_count;

    /**
     * Created in initView and used by both getQingxi and onItemClick.
     */
    ServeListAdapter serveListAdapter;

    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.hl_status_hint)
    HintLayout mHintLayout;

    /**
     * Filter fields that start empty and are replaced from intent extras, filter results or the
     * bottom tabs; all but fiilter_name are sent with each request.
     */
    String search_txt = "";
    String back_date1 = "";
    String back_date2 = "";
    String srv_sts = "";
    String srv_man = "";
    String fiilter_name = "";
    String agent_code = "";

    Calendar c = Calendar.getInstance();
    int mYear = c.get(Calendar.YEAR); // 获取当前年份
    /**
     * Calendar.MONTH counts from 0, so the +1 gives the usual month number: March is 2 + 1 = 3.
     */
    int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
    @BindView(R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse)
    BottomNavigationView mBottomNavigationView;

    @Override
    protected int getLayoutId() {
        return R.id.never;
    }

    @Override
    protected void initView() {

        // getStringExtra returns null when the extra is absent, replacing the empty default with
        // null.
        agent_code = getIntent().getStringExtra("agent_code");

        back_date1 = getIntent().getStringExtra("back_date1");
        back_date2 = getIntent().getStringExtra("back_date2");


        serveListAdapter = new ServeListAdapter(this);
        serve_list.setLayoutManager(new LinearLayoutManager(this));
        serveListAdapter.setOnItemClickListener(this);
        serve_list.setAdapter(serveListAdapter);

        // Passing null to setItemIconTintList shows the menu icons in their own colors instead of
        // a tint.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);

    }

    @Override
    protected void initData() {
        getQingxi();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

        Intent intent = new Intent();
        intent.setClass(BYlistActivity.this, FilterSHActivity.class);
        intent.putExtra("type", "保养量");
        // Request code 1002 marks the result as coming from the filter screen, which
        // onActivityResult handles in its second branch.
        startActivityForResult(intent, 1002);

    }

    private void getQingxi() {
        // Shows the loading state; each outcome below replaces it with the empty, complete or
        // error state.
        showLoading();
        // The agent, status, search text, dates and srv_man kept here are all sent with the request.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_BYLIST)
                .params("agent_code", agent_code)
                .params("srv_sts", StrUtils.textToUrlCode_one(srv_sts))
                .params("search_txt", StrUtils.textToUrlCode_one(search_txt))
                .params("back_date1", back_date1)
                .params("back_date2", back_date2)
                .params("srv_man", StrUtils.textToUrlCode_one(srv_man))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        QingxiModel model = gson.fromJson(response.body(), QingxiModel.class);
                        // A null model, null rows and zero rows all show the empty state, leaving
                        // tv_count and the adapter with their previous content.
                        if (model == null || model.getRows() == null || model.getRows().size() == 0) {
                            showEmpty();
                        } else {
                            // The count is the number of rows returned, so 12 rows show 共计：12台.
                            tv_count.setText("共计：" + model.getRows().size() + "台");
                            showComplete();
                            serveListAdapter.setData(model.getRows());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The retry action re-runs the request with whatever filter fields are
                        // current at that time.
                        showError(listener -> getQingxi());
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1001 carries new search text and clears the status filter; data is null when the
        // launched screen finished without a result intent, and then nothing reloads.
        if (requestCode == 1001 && data != null) {
            srv_sts = "";
            search_txt = data.getStringExtra("search_txt");
            getQingxi();
        } else if (requestCode == 1002 && data != null) {
            srv_sts = data.getStringExtra("fiilter");
            fiilter_name = data.getStringExtra("fiilter_name");
            srv_man = data.getStringExtra("srv_man");
            // Each label sets a start and end date; a label that matches no case leaves back_date1
            // and back_date2 as they were.
            switch (data.getStringExtra("date")) {
                case "今日":
                    back_date1 = TimeUtils.getNowTime();
                    back_date2 = TimeUtils.getNowTime();
                    break;
                case "最近三个月":
                    // The start is 90 days before today and the end is today, covering roughly
                    // three months.
                    back_date1 = TimeUtils.getDateAfter(-90);
                    back_date2 = TimeUtils.getNowTime();
                    break;
                case "本月":
                    back_date1 = TimeUtils.getSupportBeginDayofMonth(mYear, mMonth);
                    back_date2 = TimeUtils.getSupportEndDayofMonth(mYear, mMonth);
                    break;
                case "今年":
                    // Both bounds are built from mYear, from the first to the last day of that
                    // year.
                    back_date1 = mYear + "-01-01";
                    back_date2 = mYear + "-12-31";
                    break;
                case "自定义":
                    back_date1 = data.getStringExtra("date_1");
                    back_date2 = data.getStringExtra("date_2");
                    break;
            }
            // The search text is cleared so that a filter result replaces an earlier search
            // instead of combining with it.
            search_txt = "";
            getQingxi();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Rows with status 处理中 open Qxd_xq_noActivity with an empty type; every other status opens
        // QXCompleteActivity. Both screens receive the row's srv_code.
        if (((QingxiModel.RowsBean) serveListAdapter.getData().get(position)).getSrv_sts().equals("处理中")) {
            Intent intent = new Intent();
            intent.setClass(BYlistActivity.this, Qxd_xq_noActivity.class);
            intent.putExtra("srv_code", serveListAdapter.getItem(position).getSrv_code());
            intent.putExtra("type", "");
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(BYlistActivity.this, QXCompleteActivity.class);
            intent.putExtra("srv_code", serveListAdapter.getItem(position).getSrv_code());
            startActivity(intent);
        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        String filter = item.getTitle().toString();

        // Maps tab titles to status codes; a title that matches no case keeps the current srv_sts
        // but still reloads.
        switch (filter) {
            case "全部":
                srv_sts = "";
                break;
            case "未清洗":
                srv_sts = "F";
                break;
            case "已清洗":
                srv_sts = "T";
                break;
        }

        getQingxi();

        // Returning true lets the tapped item be shown as selected.
        return true;
    }
}
