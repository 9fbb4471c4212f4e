/*
 * Shows the cash account statement as a paged list with pull to refresh and load more. page
 * decides what getList asks for: onRefresh sets it to 1 and onLoadMore increments it. The callback
 * clears list only for page 1 and then appends the rows, so later pages extend what is shown. list
 * is the adapter's own data, so each change is followed by notifyDataSetChanged, and the hint
 * layout switches between empty and content based on the list size.
 */
package com.cylero.news.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarebex.action.StatusAction;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//财务对账：现金账户流水
public class FinanReconActivity extends MyActivity implements OnRefreshLoadMoreListener, StatusAction {
    SmartRefreshLayout rl_refresh;
    HintLayout mHintLayout;
    /**
     * Shared with the adapter from construction; it is final so the adapter's reference stays the
     * list being filled.
     */
    final List<JSONObject> list = new ArrayList<>();
    BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_list;
    }

    @Override
    protected void initView() {
        setTitle("财务对账");
        rl_refresh = findViewById(R.id.rl_refresh);
        mHintLayout = findViewById(R.id.mHintLayout);
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_finance_row, list) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // Each row shows memo and bill_date, then the formatted amount with the balance
                // from agent_amount on a second line.
                helper.setText(R.id.item_title, item.getString("memo"));
                helper.setText(R.id.item_sub, item.getString("bill_date"));
                helper.setText(R.id.item_amount, "¥" + StrUtils.Format(item.getString("amount"))
                        + "\n余额:" + StrUtils.Format(item.getString("agent_amount")));
            }
        };
        ((RecyclerView) findViewById(R.id.rc_list)).setAdapter(adapter);
        rl_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        // agentCode is not declared here and comes from the base activity.
        OkGo.<String>post(URLinterface.getURL() + URLinterface.STATEMENTS)
                .params("agent_code", agentCode)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The clear happens inside the callback, so the old rows stay visible
                        // until the fresh first page arrives.
                        if (page == 1) {
                            list.clear();
                        }
                        // A missing "rows" array adds nothing; on page 1 that leaves an empty list
                        // and the empty hint.
                        JSONArray rows = JSONObject.parseObject(response.body()).getJSONArray("rows");
                        if (rows != null) {
                            list.addAll(rows.toJavaList(JSONObject.class));
                        }
                        adapter.notifyDataSetChanged();
                        if (list.isEmpty()) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after both success and error, so both indicators
                        // stop either way.
                        super.onFinish();
                        rl_refresh.finishRefresh();
                        rl_refresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with pages 1 and 2 shown, load more requests page 3.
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
        return mHintLayout;
    }
}
