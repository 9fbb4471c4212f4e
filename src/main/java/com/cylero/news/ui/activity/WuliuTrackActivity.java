/*
 * Loads an order's tracking numbers into a horizontal list, then shows the progress of one of them
 * at a time below it. getCodes runs once from initData, and its reply triggers getInfo for the
 * first row. Tapping a row marks it selected and calls getInfo with that row's company code. Both
 * requests send back_code, which initView reads, so initView must run before initData. Each
 * getInfo reply replaces the progress list's contents.
 */
package com.cylero.news.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.common.MyActivity;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.OrderInfoModel;
import com.cylero.news.ui.adapter.WlCodeListAdapter;
import com.cylero.news.ui.adapter.WuliuChildAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 订单物流跟踪：上面是订单的物流单号（WlCodeListAdapter），下面是所选单号的物流进度（WuliuChildAdapter）
 */
public class WuliuTrackActivity extends MyActivity {

    WlCodeListAdapter codeAdapter;
    WuliuChildAdapter childAdapter;
    /**
     * Order number from the launching intent, sent with every request.
     */
    String back_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wuliu_track;
    }

    @Override
    protected void initView() {
        back_code = getIntent().getStringExtra("back_code");
        RecyclerView rc_code = findViewById(R.id.rc_code);
        rc_code.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        codeAdapter = new WlCodeListAdapter(this);
        // The tapped row's company code decides which tracking entry getInfo loads next.
        codeAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            codeAdapter.setIsSelected(position);
            getInfo(codeAdapter.getItem(position).getCompany_code());
        });
        rc_code.setAdapter(codeAdapter);
        childAdapter = new WuliuChildAdapter(this, getIntent().getStringExtra("sjhm"));
        ((RecyclerView) findViewById(R.id.rc_list)).setAdapter(childAdapter);
    }

    @Override
    protected void initData() {
        getCodes();
    }

    //订单的物流单号
    private void getCodes() {
        OkGo.<String>post(URLinterface.getURL() + URLinterface.GetWuLiuliu_URL)
                .params("back_code", back_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderInfoModel model = gson.fromJson(response.body(), OrderInfoModel.class);
                        // A reply that parses to null shows a toast and leaves both lists
                        // unchanged.
                        if (model == null) {
                            toast("数据返回异常");
                            return;
                        }
                        codeAdapter.setData(model.getRows());
                        // With no rows, getInfo is still called, with an empty company code.
                        // Otherwise it loads the first row's progress.
                        getInfo(model.getRows().size() == 0 ? "" : model.getRows().get(0).getCompany_code());
                    }
                });
    }

    //物流进度
    private void getInfo(String company_code) {
        // Only getInfo shows the progress dialog, and its onFinish hides it on success or error.
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + URLinterface.GetWuLiuDetial_URL)
                .params("back_code", back_code)
                .params("company_code", company_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderInfoModel model = gson.fromJson(response.body(), OrderInfoModel.class);
                        if (model == null) {
                            toast("数据返回异常");
                            return;
                        }
                        childAdapter.setData(model.getRows());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }
}
