/*
 * Quick login for the remembered account. It pre-fills the phone number saved under LXFS; on login
 * it checks that number, posts it to the server and routes by the returned yxts value. A yxts of
 * "-999999" opens PayPaymentActivity. Otherwise the brand base and image URLs are stored: a value
 * above 10 goes on to LoginVerificationCodeActivity, and 10 or less opens RenewalActivity for a
 * result, where only result code 18 continues to the code step. Every other click goes to password
 * login.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.MyActivity;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快捷登录：记住的账号用短信验证码登录（LoginVerificationCodeActivity），先查软件有效期，同 LoginActivity
 */
public class LoginPhoneActivity extends MyActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_phone_pwd_login)
    TextView tv_phone_pwd_login;
    @BindView(R.id.img_avatars)
    ImageView img_avatars;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;
    @BindView(R.id.ll_hello)
    LinearLayout ll_hello;
    @BindView(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_SearchView)
    Button btn_login;

    /**
     * Holds the remembered account number, or an empty string when none is saved; login requires
     * the typed number to equal it.
     */
    private String phone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initView() {
        // 上次登录的账号
        phone = StrUtils.getUserDataXX("LXFS", this);
        // With no remembered account the info row is hidden and the greeting stays; otherwise the
        // greeting is hidden and the row shows agentName with the masked number.
        if (phone.equals("")) {
            ll_user_info.setVisibility(View.GONE);
        } else {
            ll_hello.setVisibility(View.GONE);
            tv_user_info.setText(agentName + "  " + StrUtils.hideMobilePhone4(phone));
            et_phone.setText(phone);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_phone_pwd_login, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_SearchView, R.id.tv_jiu_login})
    @Override
    public void onClick(View view) {
        // Every bound view except the login button sends the user to LoginActivity and closes this
        // screen.
        if (view.getId() != com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_SearchView) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        if (!StrUtils.isMobileNO(et_phone.getText().toString())) {
            toast("请输入正确的手机号码");
            return;
        }
        // 验证码页直接进入主页，用的是记住的账号信息
        if (!et_phone.getText().toString().equals(phone)) {
            toast("请先使用密码登录");
            return;
        }
        // The dialog is hidden in onFinish, which OkGo calls after both success and failure.
        showDialog("正在验证服务器···");
        OkGo.<String>post(URLinterface.ISURL() + "query?proname=AS0002")
                .params("lxfs", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        onLoginInit(response.body());
                    }

                    @Override
                    public void onFinish() {
                        hideDialog();
                    }
                });
    }

    public void onLoginInit(String json) {
        try {
            // Expects a JSON object with a rows array; a parse error, a missing key or a
            // non-numeric yxts falls into the catch and shows the data error toast.
            JSONArray rows = new JSONObject(json).getJSONArray("rows");
            if (rows.length() == 0) {
                toast("您还未开通！");
                return;
            }
            JSONObject row = rows.getJSONObject(0);
            String yxts = row.getString("yxts");
            if (yxts.equals("-999999")) {
                startActivity(new Intent(this, PayPaymentActivity.class).putExtra("phone", phone));
                return;
            }
            // The URLs are switched before routing, so both onward paths use the values from this
            // reply; a trailing slash is appended to each.
            URLinterface.setURL(row.getString("brand_url") + "/");
            URLinterface.setImage_URL(row.getString("brand_imageurl") + "/");
            // For example, yxts 11 goes straight to the code page, while 10 or 3 opens
            // RenewalActivity with request code 18 and the value passed as time.
            if (Integer.parseInt(yxts) > 10) {
                toCode();
            } else {
                startActivityForResult(new Intent(this, RenewalActivity.class).putExtra("phone", phone).putExtra("time", yxts), 18);
            }
        } catch (Exception e) {
            toast("数据异常");
        }
    }

    private void toCode() {
        // The BRAND value is saved under brand_name before it is also passed on as the brand
        // extra.
        RxSPTool.putString(this, "brand_name", StrUtils.getUserDataXX("BRAND", this));
        startActivity(new Intent(this, LoginVerificationCodeActivity.class)
                .putExtra("phone", phone)
                .putExtra("name", agentName)
                .putExtra("brand", StrUtils.getUserDataXX("BRAND", this)));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any child screen returning 18
        // leads to the code step.
        if (resultCode == 18) {
            toCode();
        }
    }
}
