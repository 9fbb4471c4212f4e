/*
 * Adds one phone number to a comma-separated list: the saved list and current count arrive as
 * intent extras, the entry is checked with StrUtils.isMobileNO, then the whole joined list is
 * posted as agent_tel to the CLEAR endpoint. Only an ok result closes the screen; any other reply
 * shows a toast and keeps the input.
 */
package com.cylero.news.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.CheckModel;
import com.cylero.news.utils.StrUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

//添加微信通知号码: 追加到已有号码后保存, 返回 808 让 MineFragment 重新读取
public class AddwxPhoneActivity extends MyActivity {
    EditText et_phone;
    /**
     * Starts empty; initView replaces it with the "wxphone" extra, the numbers already saved.
     */
    String wxphone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addwx_phone;
    }

    @Override
    protected void initView() {
        wxphone = getIntent().getStringExtra("wxphone");
        ((TextView) findViewById(R.id.tv_number)).setText("已添加" + getIntent().getIntExtra("wxPhone_count", 0) + "/3个号码");
        et_phone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String phone = et_phone.getText().toString().trim();
            if (!StrUtils.isMobileNO(phone)) {
                toast("请输入正确的手机号");
                return;
            }
            // With wxphone empty the list sent is just B; with wxphone A it becomes A,B, so the
            // server always gets the full list, not only the new number.
            setWxphone(wxphone.equals("") ? phone : wxphone + "," + phone);
        });
    }

    @Override
    protected void initData() {
    }

    private void setWxphone(String wxPhone) {
        OkGo.<String>post(URLinterface.URL + URLinterface.CLEAR)
                .params("agent_code", agentCode)
                .params("agent_tel", wxPhone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CheckModel model = gson.fromJson(response.body(), CheckModel.class);
                        // Only a parsed body whose result is ok counts as success; a null model,
                        // which Gson returns for an empty body, falls to the failure toast.
                        if (model != null && model.getResult().equals("ok")) {
                            setResult(808);
                            finish();
                        } else {
                            toast("添加失败");
                        }
                    }
                });
    }
}
