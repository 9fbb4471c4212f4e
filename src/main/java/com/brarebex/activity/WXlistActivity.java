/*
 * Shows a list of repair orders for one agent, loaded by a POST request whose filters live in the
 * activity's string fields. The intent supplies agent_code and the first date range. The filter
 * screen's result, the bottom navigation tabs and a search result each change some of those fields
 * and then call getBaoxiu again. On success getBaoxiu replaces the list and count; otherwise it
 * shows an empty or retry hint. Tapping a row opens a detail screen chosen by that order's status.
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
import com.brarebex.adapter.RepairListAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.MyActivity;
import com.brarebex.model.WeixiuListModel;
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

public class WXlistActivity extends MyActivity implements StatusAction
        , BaseAdapter.OnItemClickListener, BottomNavigationView.OnNavigationItemSelectedListener {


    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.rc_repair)
    RecyclerView rc_repair;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.hl_status_hint)
    HintLayout mHintLayout;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_count)
    TextView tv_count;
    @BindView(R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse)
    BottomNavigationView mBottomNavigationView;
    RepairListAdapter repairListAdapter;
    /**
     * Current query filters, shared by every reload; an empty srv_sts means no status filter, as
     * the 全部 tab sets it.
     */
    String back_date1 = "", back_date2 = "", search_txt = "", srv_sts = "", srv_man = "", fiilter_name = "", agent_code = "";
    Calendar calendar = Calendar.getInstance();
    int mYear = calendar.get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so one is added: January gives 1. Year and month are fixed
     * when the activity is created and feed the 本月 and 今年 ranges.
     */
    int mMonth = calendar.get(Calendar.MONTH) + 1;


    @Override
    protected int getLayoutId() {
        return com.example.cyleRoBao.PlaceOrder.R.layout.activity_w_xlist;
    }

    @Override
    protected void initView() {
        // These extras replace the empty defaults, so the first load uses the caller's agent and
        // date range.
        agent_code = getIntent().getStringExtra("agent_code");
        back_date1 = getIntent().getStringExtra("back_date1");
        back_date2 = getIntent().getStringExtra("back_date2");
        repairListAdapter = new RepairListAdapter(this);
        rc_repair.setLayoutManager(new LinearLayoutManager(this));
        repairListAdapter.setOnItemClickListener(this);
        rc_repair.setAdapter(repairListAdapter);
        // A null tint list makes the navigation icons draw in their own colours instead of a
        // shared tint.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);

    }

    @Override
    protected void initData() {
        getBaoxiu();
    }


    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent();
        intent.setClass(WXlistActivity.this, FilterSHActivity.class);
        intent.putExtra("type","维修量");
        startActivityForResult(intent, 1002);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    /**
     * Each call sends a new request with the fields as they are now; the list changes only when a
     * reply has at least one row.
     */
    private void getBaoxiu() {
        showLoading();
        // Sends agent_code, the status and handler filters, the date range and the search text.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_WXLIST)
                .params("agent_code", agent_code)
                .params("srv_sts", StrUtils.textToUrlCode_one(srv_sts))
                .params("srv_man", srv_man)
                .params("back_date1", back_date1)
                .params("back_date2", back_date2)
                .params("search_txt", search_txt)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WeixiuListModel jsobj = gson.fromJson(response.body(), WeixiuListModel.class);
                        // An unreadable answer or an empty list shows the empty hint and leaves the
                        // adapter's previous data untouched.
                        if (jsobj == null || jsobj.getRows() == null || jsobj.getRows().size() == 0) {
                            showEmpty();
                        } else {
                            // The count is the number of rows received; for example, 3 rows show
                            // 共计：3台.
                            tv_count.setText("共计：" + jsobj.getRows().size() + "台");
                            showComplete();
                            repairListAdapter.setData(jsobj.getRows());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The retry action reruns the query with whatever filters are set when it
                        // is tapped.
                        showError(view -> getBaoxiu());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result replaces search_txt and drops the status filter, but keeps the date
        // range and handler.
        if (requestCode == 1001 && data != null) {
            search_txt = data.getStringExtra("search_txt");
            srv_sts = "";
            getBaoxiu();
        } else if (requestCode == 1002 && data != null) {
            srv_sts = data.getStringExtra("fiilter");
            srv_man = data.getStringExtra("srv_man");
            fiilter_name = data.getStringExtra("fiilter_name");
            // The date label decides how back_date1 and back_date2 are built; a label matching no
            // case leaves the previous range.
            switch (data.getStringExtra("date")) {
                case "自定义":
                    back_date1 = data.getStringExtra("date_1");
                    back_date2 = data.getStringExtra("date_2");
                    break;
                case "最近三个月":
                    back_date1 = TimeUtils.getDateAfter(-90);
                    back_date2 = TimeUtils.getNowTime();
                    break;
                case "今日":
                    back_date1 = TimeUtils.getNowTime();
                    back_date2 = TimeUtils.getNowTime();
                    break;
                case "本月":
                    // Uses the month fixed at creation, so the range stays on that month even if
                    // the activity lives into the next one.
                    back_date1 = TimeUtils.getSupportBeginDayofMonth(mYear, mMonth);
                    back_date2 = TimeUtils.getSupportEndDayofMonth(mYear, mMonth);
                    break;
                case "今年":
                    // For year Y the range is Y-01-01 to Y-12-31.
                    back_date1 = mYear + "-01-01";
                    back_date2 = mYear + "-12-31";
                    break;
            }
            // Applying filters clears any search text, the reverse of the search branch.
            search_txt = "";
            getBaoxiu();


        }
    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent();
        // Orders marked 已完工 open the completed-repair screen and all others the order screen; both
        // receive only srv_code.
        if (repairListAdapter.getItem(position).getSrv_sts().equals("已完工")) {
            intent.setClass(WXlistActivity.this, RepairCompleteActivity.class);
        } else {
            intent.setClass(WXlistActivity.this, WXorderActivity.class);
        }
        intent.putExtra("srv_code", repairListAdapter.getItem(position).getSrv_code());
        startActivity(intent);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        String tag = item.getTitle().toString();
        // Maps the tab title to the status code sent to the server; any other title keeps the
        // current srv_sts but still reloads.
        switch (tag) {
            case "已处理":
                srv_sts = "T";
                break;
            case "未处理":
                srv_sts = "F";
                break;
            case "全部":
                srv_sts = "";
                break;
        }
        getBaoxiu();
        // Returning true lets the tapped tab show as selected.
        return true;
    }
}
