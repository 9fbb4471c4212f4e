/*
 * Lists remittances for the current agent and shows their count and total. Two independent POST
 * requests run from initData: getList fills the shared list through the adapter, and the sum
 * request writes the total line. Both send the inherited agentCode, and only the list request
 * reports failure on screen.
 */
package com.cylero.news.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brarebex.action.StatusAction;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.CheckRetBean;
import com.cylero.news.model.rows.CheckRetRows;
import com.cylero.news.ui.adapter.CheckRetAdpter;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇款查询：银联支付返回后打开，列出本单位的汇款（出纳对单）和合计
 */
public class RemittanceQueryActivity extends MyActivity implements StatusAction {
    /**
     * Owned here and passed to the adapter, so rows must be changed in this list for the adapter
     * to show them.
     */
    final List<CheckRetBean> list = new ArrayList<>();
    CheckRetAdpter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remittance_query;
    }

    @Override
    protected void initView() {
        setTitle("汇款查询");
        adapter = new CheckRetAdpter(this, list);
        ((RecyclerView) findViewById(R.id.rc_list)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Both requests start together, and their callbacks may finish in either order.
        getList(URLinterface.huikuandan);
        OkGo.<String>post(URLinterface.getURL() + URLinterface.huikuandan_sum)
                .params("agent_code", agentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Reads only the first row of the sum response; an empty rows array or a
                        // missing rows key makes this line throw inside the callback.
                        JSONObject sum = JSONObject.parseObject(response.body()).getJSONArray("rows").getJSONObject(0);
                        ((TextView) findViewById(R.id.tv_total)).setText("共计" + sum.getString("num") + "笔,"
                                + StrUtils.Format(sum.getString("back_amount")) + "元");
                    }
                });
    }

    /** 本单位的汇款单（api：已对单的或待确认的） */
    void getList(String api) {
        showLoading();
        OkGo.<String>post(URLinterface.getURL() + api)
                .params("agent_code", agentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        showRows(list, gson.fromJson(response.body(), CheckRetRows.class).getRows(), adapter);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The retry lambda reuses the same api, so a retry repeats exactly the
                        // request that failed.
                        showError(v -> getList(api));
                    }
                });
    }

    @Override
    public HintLayout getHintLayout() {
        // Looked up by id on every call rather than cached.
        return findViewById(R.id.mHintLayout);
    }
}
