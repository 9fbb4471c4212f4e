/*
 * Lets the user confirm the phone given in the "phone" extra with a six-digit SMS code. Tapping
 * cv_countdown runs sendCode, which starts the countdown, draws a new code, keeps it in the code
 * field and posts it with the phone. Tapping btn_ok compares the text in et_phone with that stored
 * code, and a match returns it as "num" with RESULT_OK and closes the screen, so a send has to
 * come before a confirm can succeed.
 */
package com.brarebex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.MyActivity;
import com.brarebex.model.ResultModel;
import com.brarebex.widget.CountdownView;
import com.cylero.news.app.URLinterface;
import com.example.cyleRoBao.PlaceOrder.R;
import com.github.zalrivio.VerifyCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.security.SecureRandom;

/**
 * 业主手机（phone）短信验证：验证码正确时以 "num" 返回
 */
public class VerificaCodeActivity extends MyActivity {

    @BindView(com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Spinner)
    CountdownView cv_countdown;
    @BindView(R.id.et_phone)
    VerifyCodeView et_phone;
    @BindView(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1)
    Button btn_ok;
    @BindView(R.id.tv_dxyz_label)
    TextView tv_dxyz_label;

    String phone = "";
    /**
     * Holds the last code drawn by sendCode. It is set before the request goes out, so it stays
     * set even when the server reports a failed send, and each new send replaces it so only the
     * latest code matches.
     */
    String code = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verifica_code;
    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initData() {
        tv_dxyz_label.setText("验证码将发送至业主手机" + phone);
    }

    @Override
    @OnClick({com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Spinner, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Spinner:
                sendCode();
                break;
            case com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1:
                // The empty check rejects a confirm before any code was sent, where an empty entry
                // would otherwise equal the empty code.
                if (code.equals("") || !et_phone.getVcText().equals(code)) {
                    toast("请输入正确的验证码");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("num", code));
                finish();
                break;
        }
    }

    private void sendCode() {
        // The countdown starts before the request and runs whatever the server answers.
        cv_countdown.start();
        // nextInt(900000) yields 0 to 899999, so adding 100000 always gives six digits: 42 becomes
        // "100042" and 899999 becomes "999999".
        code = String.valueOf(100000 + new SecureRandom().nextInt(900000));
        OkGo.<String>post(URLinterface.SendCode)
                .params("lxfs", phone)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel model = gson.fromJson(response.body(), ResultModel.class);
                        // Only a result of exactly "ok" counts as sent; any other value shows the
                        // failure toast.
                        toast(model.getResult().equals("ok") ? "验证码已发送" : "验证码发送失败");
                    }
                });
    }
}
