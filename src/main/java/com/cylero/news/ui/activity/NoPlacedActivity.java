/*
 * Lists records from the GET_NOPLACED_LIST endpoint for a date range, with pull-to-refresh, paged
 * load-more and a row of four range presets. initView sets up the list and a default range ending
 * now, and initData builds the preset row and loads page 1. getList posts beginDate, endDate and
 * page. Its callback shows the error, empty or content state through StatusAction on
 * hl_status_hint, replacing the list on page 1 and appending on later pages. Picking a preset,
 * refreshing or loading more changes beginDate or page and then calls getList again.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.action.StatusAction;
import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.NoplacedModel;
import com.cylero.news.ui.adapter.NoPlacedAdapter;
import com.cylero.news.ui.adapter.SelectTimeAdapter;
import com.cylero.news.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NoPlacedActivity extends MyActivity implements BaseAdapter.OnItemClickListener, StatusAction, OnRefreshLoadMoreListener {

    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.rc_top)
    RecyclerView rc_top;
    @BindView(R.id.hl_status_hint)
    HintLayout hl_status_hint;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout rl_refresh;
    @BindView(R.id.tv_date_txt)
    TextView tv_date_txt;

    NoPlacedAdapter noPlacedAdapter;
    SelectTimeAdapter selectTimeAdapter;

    String beginDate = "";
    String endDate = "";
    /**
     * Current page, shared by getList, its callbacks and the refresh listener; 1 means the list is
     * replaced rather than extended.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.notification_main_column_container;
    }



    @Override
    protected void initView() {
        noPlacedAdapter = new NoPlacedAdapter(getActivity());
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_list.setAdapter(noPlacedAdapter);

        // The default start uses the same offset as the first preset, so the initial range matches
        // "近一个月".
        beginDate = TimeUtils.getDateAfter(-30);  //近一个月
        // endDate is set only here, so presets move only the start of the range.
        endDate = TimeUtils.getNowTime();

        tv_date_txt.setText("统计日期:" + beginDate + "   到   " + endDate);
        rl_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        setTop();
        showLoading();
        getList();
    }

    private void setTop() {
        selectTimeAdapter = new SelectTimeAdapter(getActivity());
        // Four columns fit the four presets added below on a single row.
        rc_top.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        selectTimeAdapter.setOnItemClickListener(this);
        rc_top.setAdapter(selectTimeAdapter);
        List<String> list = new ArrayList<>();
        list.add("近一个月");
        list.add("近两个月");
        list.add("近三个月");
        list.add("近半年");
        selectTimeAdapter.addData(list);
    }

    private void getList() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_NOPLACED_LIST)
                .params("beginDate", beginDate)
                .params("endDate", endDate)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NoplacedModel  model = gson.fromJson(response.body(),NoplacedModel.class);

                        // If parsing yields no model, the error hint's retry action re-requests
                        // the same page.
                        if(null == model){
                            showError(noready -> {
                                getList();
                            });
                            return;
                        }

                        // Only an empty first page counts as no data. An empty later page falls
                        // through and appends nothing; for example, page 3 with zero rows just
                        // calls addData with an empty list.
                        if(model.getRows().size()==0&&page==1){//空数据
                            showEmpty();
                            return;
                        }

                        showComplete();

                        // Page 1 clears old rows before setting new ones, so a refresh or a new
                        // range never mixes with earlier results.
                        if(page == 1){
                            noPlacedAdapter.clearData();
                            noPlacedAdapter.setData(model.getRows());
                        }else {
                            if(page > 1) {
                                noPlacedAdapter.addData(model.getRows());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so whichever indicator started the request,
                        // refresh or load-more, is always stopped.
                        rl_refresh.finishLoadMore();
                        rl_refresh.finishRefresh();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Retry reuses the current page value. If load-more had moved page from 1
                        // to 2 before failing, the retry asks for page 2 again.
                        showError(noready -> {
                            getList();
                        });
                    }
                });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Only clicks from the preset row change the range; this class registers itself only on
        // selectTimeAdapter.
        if(recyclerView==rc_top){
            selectTimeAdapter.setIsSelect(position);
            // Positions 0 to 3 map to offsets of -30, -60, -90 and -180 days; any other position
            // leaves beginDate unchanged.
            switch (position){
                case 0:
                    beginDate = TimeUtils.getDateAfter(-30);
                    break;
                case 1:
                    beginDate = TimeUtils.getDateAfter(-60);
                    break;
                case 2:
                    beginDate = TimeUtils.getDateAfter(-90);
                    break;
                case 3:
                    beginDate = TimeUtils.getDateAfter(-180);
                    break;
            }
            tv_date_txt.setText("统计日期:" + beginDate + "   到   " + endDate);
            // Resets to page 1 so the new range replaces the list instead of appending to it.
            page = 1;
            showLoading();
            getList();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return hl_status_hint;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the fetch asks for the next page.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }
}
