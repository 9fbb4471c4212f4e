/*
 * Fetches one service order by srv_code, fills the detail text views from the first returned row,
 * and keeps that row's sequence code. The start button, shown only when the type extra is the
 * empty string, opens ZbarActivity with type 清洗 plus srv_code and sn_code. The activity closes
 * when it receives the 清洗交单 event. QXCompleteActivity and RepairCompleteActivity inherit all of
 * this unchanged.
 */
package com.brarebex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.model.OrderInfoSHModel;
import com.cylero.news.app.URLinterface;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * 服务单详情（srv_code）；type 为 "" 时（处理中的清洗单）可扫码开始清洗，"查看" 时只看
 */
public class Qxd_xq_noActivity extends MyActivity {

    String srv_code = "";
    /**
     * Set from the row's sequence code after a successful load, and empty until then.
     */
    String sn_code = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serve_order;
    }

    @Override
    protected void initView() {
        srv_code = getIntent().getStringExtra("srv_code");
        // The lambda reads sn_code when tapped, not when it is created, so it sends the value from
        // the loaded row.
        findViewById(R.id.btn_qingxi).setOnClickListener(v -> {
            Intent intent = new Intent(this, ZbarActivity.class);
            intent.putExtra("type", "清洗");
            intent.putExtra("srv_code", srv_code);
            intent.putExtra("sn_code", sn_code);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER)
                .params("srv_code", srv_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderInfoSHModel model = gson.fromJson(response.body(), OrderInfoSHModel.class);
                        // An empty result stops here, leaving the views and sn_code unchanged and
                        // the button not shown by this code.
                        if (model.getRows().size() == 0) {
                            toast("未查询到信息");
                            return;
                        }
                        OrderInfoSHModel.RowsBean row = model.getRows().get(0);
                        setText(R.id.tv_srv_code, "单号:" + srv_code + "  " + row.getSrv_sts());
                        setText(R.id.tv_arr_name, row.getArr_man() + "  " + row.getArr_tel());
                        setText(R.id.tv_arr_address, row.getProvince() + row.getCity() + row.getCounty() + " " + row.getArr_address());
                        setText(R.id.tv_product_name, row.getProduct_name() + "  型号:" + row.getProduct_code() + "  S/N:" + row.getSequence_code());
                        setText(R.id.tv_memo, row.getSrv_memo());
                        sn_code = row.getSequence_code();
                        // The empty-string test reads the type extra; null and 查看 both skip
                        // showing the button.
                        if ("".equals(getIntent().getStringExtra("type"))) {
                            findViewById(R.id.btn_qingxi).setVisibility(View.VISIBLE);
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
                        // hideDialog runs in onFinish, so the dialog closes on both success and
                        // error.
                        hideDialog();
                    }
                });
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Subscribe
    @Override
    public void onEvent(String event) {
        // Any other event string is ignored; event must not be null, since equals is called on it.
        if (event.equals("清洗交单")) {
            finish();
        }
    }
}
