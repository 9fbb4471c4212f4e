/*
 * Lists spare parts for the agent and, when an item is tapped, adds one unit of it to the service
 * order passed as srv_code. initData fetches the parts once. The search button only passes the
 * typed text to the adapter, so filtering never makes a new request. Both requests show the
 * progress dialog before posting and hide it in onFinish, which runs after success or error.
 */
package com.brarebex.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.adapter.ProductAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.MyActivity;
import com.brarebex.model.PeijianModel;
import com.brarebex.model.ResultModel;
import com.cylero.news.app.URLinterface;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 可用配件（耗材）：按名称筛选，添加到服务单 srv_code
 */
public class FittingListActivity extends MyActivity implements BaseAdapter.OnChildClickListener {

    ProductAdapter productAdapter;
    /**
     * Order code from the srv_code extra, sent with every insert.
     */
    String srv_code = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fitting_list;
    }

    @Override
    protected void initView() {
        srv_code = getIntent().getStringExtra("srv_code");
        productAdapter = new ProductAdapter(this);
        productAdapter.setOnChildClickListener(com.qd.testcodeobfuscation.R.style.Base_V7_Widget_AppCompat_EditText, this);
        ((RecyclerView) findViewById(R.id.rc_list)).setAdapter(productAdapter);
        EditText et_search = findViewById(R.id.et_search);
        // Filtering is left to ProductAdapter.setTxt, working on the rows already loaded.
        findViewById(R.id.btn_search).setOnClickListener(v -> productAdapter.setTxt(et_search.getText().toString()));
    }

    @Override
    protected void initData() {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_PEIJIAN_LIST)
                .params("agent_code", agentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PeijianModel model = gson.fromJson(response.body(), PeijianModel.class);
                        // No rows leaves the adapter untouched and only shows a toast.
                        if (model.getRows().size() == 0) {
                            toast("暂无可用配件");
                        } else {
                            productAdapter.setData(model.getRows());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toast("服务器异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The dialog is hidden in onFinish rather than onSuccess, so it also
                        // closes after an error.
                        hideDialog();
                    }
                });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Each tap sends its own insert, so tapping the same part twice posts two inserts of one
        // unit each.
        PeijianModel.RowsBean item = productAdapter.getItem(position);
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.ADD_PEIJIANM)
                .params("action", "insert")
                .params("srv_code", srv_code)
                .params("back_code", item.getBack_code())
                .params("product_id", item.getProduct_id())
                .params("product_num", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel model = gson.fromJson(response.body(), ResultModel.class);
                        // Any result other than ok counts as failure, and the list is not reloaded
                        // after success.
                        toast(model.getResult().equals("ok") ? "添加成功" : "添加失败");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toast("服务器异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }
}
