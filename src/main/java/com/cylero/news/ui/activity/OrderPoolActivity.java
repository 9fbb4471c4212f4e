/*
 * Shows a list of order summaries fetched from the server for a date range, with a total count and
 * amount above it. The range, search text and sort order live in fields, and initView sets a
 * default range covering the last 30 days. A filter picked in FilterSHActivity, a search from
 * SearchActivity or a tap on the sort toggle updates those fields and calls getList again to post
 * them and redraw the list. Results from the two started screens return through onActivityResult
 * under request codes 1001 and 1002. Tapping a row opens OrderAgentActivity with the current range
 * and that row's agent code.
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
import com.brarebex.activity.SearchActivity;
import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.OrderPoolModel;
import com.cylero.news.ui.adapter.OrderPoolAdapter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Calendar;

public class OrderPoolActivity extends MyActivity implements StatusAction, BaseAdapter.OnItemClickListener {
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.hl_status_hint)
    HintLayout mHintLayout;
    @BindView(R.id.tv_filter_txt)
    TextView tv_filter_txt;
    @BindView(R.id.img_ccl)
    ImageView img_ccl;
    @BindView(R.id.tv_count)
    TextView tv_count;
    OrderPoolAdapter orderPoolAdapter;
    /**
     * Begin and end of the queried range as date strings; they feed the request, the filter label
     * and the extras sent on a row tap, so all three stay in step.
     */
    String back_date1="";
    String back_date2="";
    String search_txt="";
    /**
     * Holds either "desc" or the empty string; onClick only ever flips between these two values.
     */
    String sort="desc";
    /**
     * Read once when the activity instance is created, so year and month filters use that moment
     * even if the screen stays open longer. mMonth adds 1 because Calendar.MONTH counts from 0, so
     * January gives 1.
     */
    Calendar c = Calendar.getInstance();
    int mYear = c.get(Calendar.YEAR);
    int mMonth = c.get(Calendar.MONTH) + 1;
    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.chronometer;
    }

    @Override
    protected void initView() {
        orderPoolAdapter = new OrderPoolAdapter(this);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        orderPoolAdapter.setOnItemClickListener(this);
        rc_list.setAdapter(orderPoolAdapter);
        // Default range runs from TimeUtils.getDateAfter(-30) to now, and getList sends it until a
        // filter is chosen.
        back_date1= TimeUtils.getDateAfter(-30);
        back_date2=TimeUtils.getNowTime();
        tv_filter_txt.setText(getFilterTxt("成交日期:",back_date1, back_date2,"",""));

    }

    @Override
    protected void initData() {
        getList();
    }

    @Override
    public void onRightClick(View v) {
        //筛选
        Intent intent = new Intent();
        intent.setClass(this, FilterSHActivity.class);
        intent.putExtra("type", "筛选时间");
        // Request code 1002 routes the chosen option back to the date-filter branch of
        // onActivityResult.
        startActivityForResult(intent, 1002);
    }

    /**
     * Posts the current range, sort and search text, URL-encoding the free-text values, then shows
     * the loading, empty, list or error state according to the reply.
     */
    private void getList() {
        showLoading();
        // domain_man stays empty unless yhjb matches the one role checked here, in which case the
        // stored XM value is sent.
        String userName="";
        if(yhjb.equals("区域经理"))
            userName= StrUtils.getUserDataXX("XM", getActivity());
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER_HZ)
                .params("begin_date", back_date1)
                .params("end_date", back_date2)
                .params("domain_man", StrUtils.textToUrlCode_one(userName))
                .params("sort", sort)
                .params("content",StrUtils.textToUrlCode_one(search_txt))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderPoolModel model = gson.fromJson(response.body(), OrderPoolModel.class);
                        // An empty result shows the empty state and a zero total. The adapter
                        // keeps whatever rows it showed before, hidden under the empty state.
                        if(model.getRows().size()==0){
                            tv_count.setText("共计成交0单, 0.00元");
                            showEmpty();
                            return;
                        }
                        orderPoolAdapter.setData(model.getRows());
                        // Totals come from the first element of getTotals: back_num is the order
                        // count and back_amount is passed through StrUtils.Format.
                        tv_count.setText("共计成交"+model.getTotals().get(0).getBack_num()+"单, "+ StrUtils.Format(model.getTotals().get(0).getBack_amount())+"元");
                        showComplete();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The retry action runs getList again with whatever field values are
                        // current at that moment.
                        showError(v -> getList());
                    }

                });
    }


    @Override
    @OnClick({R.id.ll_search, R.id.ll_ccl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivityForResult(new Intent(this, SearchActivity.class), 1001);
                break;
            case R.id.ll_ccl: //重新排序
                // Each tap reverses the order and reloads, and the icon changes to match the new
                // state.
                if (sort.equals("desc")) {
                    sort = "";
                    img_ccl.setImageResource(R.mipmap.icon_shang);
                } else if (sort.equals("")) {
                    sort = "desc";
                    img_ccl.setImageResource(R.mipmap.icon_xia);
                }
                getList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search keeps the date range and only replaces search_txt.
        if (requestCode == 1001) {
            if (data != null) {
                search_txt = data.getStringExtra("search_txt");
                getList();
            }
        }
        if (requestCode == 1002) {
            if (data != null) {
                String date = data.getStringExtra("date");
                // Each option sets both bounds: the current month's first and last day, the 90
                // days up to today, the whole of mYear via the fixed -01-01 and -12-31 suffixes,
                // today alone, or the date_1 and date_2 extras for a custom pick. An option that
                // matches no case leaves the range unchanged but still clears the search and
                // reloads.
                switch (date) {
                    case "本月":
                        back_date1= TimeUtils.getSupportBeginDayofMonth(mYear,mMonth);
                        back_date2= TimeUtils.getSupportEndDayofMonth(mYear,mMonth);
                        break;
                    case "最近三个月":
                        back_date1= TimeUtils.getDateAfter(-90);
                        back_date2=TimeUtils.getNowTime();
                        break;
                    case "今年":
                        back_date1=mYear+"-01-01";
                        back_date2=mYear+"-12-31";
                        break;
                    case "今日":
                        back_date1= TimeUtils.getNowTime();
                        back_date2=TimeUtils.getNowTime();
                        break;
                    case "自定义":
                        back_date1=data.getStringExtra("date_1");
                        back_date2=data.getStringExtra("date_2");
                        break;

                }
                tv_filter_txt.setText(getFilterTxt("成交日期:",back_date1, back_date2,"",""));
                // A new date filter drops any earlier search text, so the reload lists the whole
                // range.
                search_txt="";
                getList();
            }
        }

    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent();
        intent.setClass(this, OrderAgentActivity.class);
        intent.putExtra("back_date1", back_date1);
        intent.putExtra("back_date2", back_date2);
        // getItem(position) is the tapped row; the next screen receives the same range this list
        // was queried with.
        intent.putExtra("agent_code", orderPoolAdapter.getItem(position).getAgent_code());
        startActivity(intent);
    }
}
