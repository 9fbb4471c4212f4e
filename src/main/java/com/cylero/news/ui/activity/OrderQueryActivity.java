/*
 * Lists orders page by page for the chosen status tab. The tabs are built in code from STS, and
 * their labels carry per-status counts. Selecting a tab resets the page, cancels pending presenter
 * requests, asks for the counts again, empties the list and fetches page 1. The presenter answers
 * through onGetSubSuccess and onGetPaymentSuccess. Load-more keeps adding pages until the list
 * holds the reported total.
 */
package com.cylero.news.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.api.Api;
import com.brarebex.model.OrderNumModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.OrderQueryBean;
import com.cylero.news.ui.adapter.OrderQueryAdter;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.IOrderQueryPresenter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.IOrderQueryView;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.List;

/**
 * 订单查询：按状态类目（extra "type"，空为全部）分页列出订单，类目上显示各状态订单数
 */
public class OrderQueryActivity extends BaseActivity<IOrderQueryPresenter> implements IOrderQueryView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Status names sent to the server in tab order; index 0 is empty and stands for all statuses.
     */
    private static final String[] STS = {"", "待审核", "待发货", "已发货", "已取消"};
    /**
     * Holds one tab per STS entry, at the same index.
     */
    private final TextView[] tabs = new TextView[STS.length];
    private OrderQueryAdter mAdapter;
    private String type = "";
    private int page = 1;
    /**
     * Total order count from the last page reply, or 0 when the reply has none, which ends
     * load-more.
     */
    private int total;

    @Override
    protected IOrderQueryPresenter createPresenter() {
        return new IOrderQueryPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_query;
    }

    @Override
    public void initView() {
        ((TitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        LinearLayout ll_tabs = findViewById(R.id.ll_tabs);
        for (int i = 0; i < STS.length; i++) {
            final int index = i;
            tabs[i] = new TextView(this);
            tabs[i].setText(i == 0 ? "全部" : STS[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(v -> select(index));
            // Width 0 with weight 1 gives each tab an equal share of the row.
            ll_tabs.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        RecyclerView rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderQueryAdter(this, null);
        rc_list.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rc_list);
    }

    @Override
    public void initData() {
        // This picks the tab whose STS entry equals the normalized type extra. An empty value
        // selects the all tab, and a value matching no entry selects none, so nothing is loaded.
        String sts = StrUtils.setString(getIntent().getStringExtra("type"), "");
        for (int i = 0; i < STS.length; i++) {
            if (STS[i].equals(sts)) {
                select(i);
            }
        }
    }

    private void select(int index) {
        type = STS[index];
        for (int i = 0; i < STS.length; i++) {
            tabs[i].setTextColor(UIUtils.getColor(i == index ? R.color.txt_green00 : R.color.c666));
        }
        // The page goes back to 1 because the new status starts a fresh list.
        page = 1;
        //前一类目还没到的答复不再要（连同类目数一起重新查）
        mPresenter.onUnsubscribe();
        mPresenter.getSub(URLinterface.getURL() + Api.GET_ORDER_NUM, "", StrUtils.getUserDataXX("DWDM", this));
        // The list is cleared before the fetch, so rows of the old status are not mixed with the
        // new ones.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        getPayment();
    }

    private void getPayment() {
        // Sends DWDM, the URL-encoded status and the page number; the five trailing arguments are
        // empty.
        mPresenter.getPayment(URLinterface.getURL() + URLinterface.ORDERLISTING_URL, StrUtils.getUserDataXX("DWDM", this),
                StrUtils.textToUrlCode_one(type), page + "", "", "", "", "");
    }

    @Override
    public void onGetPaymentSuccess(String s) {
        JsonObject object = JsonParser.parseString(s).getAsJsonObject();
        // A reply without total yields 0, so the next load-more request ends paging.
        total = object.has("total") ? object.get("total").getAsInt() : 0;
        List<OrderQueryBean> rows = new Gson().fromJson(object.get("rows"), new TypeToken<List<OrderQueryBean>>() {
        }.getType());
        // Rows are appended rather than replaced; select clears the list before it requests page
        // 1.
        mAdapter.getData().addAll(rows);
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onGetSubSuccess(String s) {
        OrderNumModel model = new Gson().fromJson(s, OrderNumModel.class);
        if (model == null || model.getRows().size() == 0) {
            return;
        }
        OrderNumModel.RowsBean num = model.getRows().get(0);
        // The counts follow tab order 1 to 4; for example, a wait_sh_num of 3 labels tab 1 as
        // 待审核(3). The all tab keeps its plain label.
        int[] counts = {num.getWait_sh_num(), num.getWait_dfh_num(), num.getWait_yfh_num(), num.getQx_num()};
        for (int i = 0; i < counts.length; i++) {
            tabs[i + 1].setText(STS[i + 1] + "(" + counts[i] + ")");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with total 25 and 20 rows loaded the page becomes 2; once 25 rows are
        // loaded, loading ends.
        if (mAdapter.getData().size() < total) {
            page++;
            getPayment();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(String error) {
        // Any error stops load-more, and only a host lookup failure also shows the no-network
        // toast.
        mAdapter.loadMoreEnd();
        if (error != null && error.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
    }
}
