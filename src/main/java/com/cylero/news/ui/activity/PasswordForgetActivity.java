/*
 * Runs a forgotten-password flow in two steps. Pressing the countdown view, once the phone field
 * holds 11 characters, first asks the server whether the number is registered. On a match it
 * records the brand name and base address from the first row, then sends an SMS carrying a
 * four-digit code generated here. Pressing commit checks the phone length, compares the typed code
 * with the stored code and compares the two passwords before posting the new password. The phone
 * is then saved as the username and the app returns to LoginActivity with other activities
 * finished.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.MyActivity;
import com.brarebex.helper.InputTextHelper;
import com.brarebex.model.ResultModel;
import com.brarebex.widget.CountdownView;
import com.example.cyleRoBao.PlaceOrder.R;
import com.hjq.toast.ToastUtils;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.LoginInfoModel;
import com.cylero.news.utils.RxActivityTool;
import com.cylero.news.utils.TusSharedPreference;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

/**
 *    desc   :忘记密码Acitivity
 */
public final class PasswordForgetActivity extends MyActivity {

    @BindView(R.id.et_password_forget_phone)
    EditText mPhoneView;
    @BindView(R.id.et_password_forget_code)
    EditText mCodeView;
    @BindView(R.id.et_password_reset_password1)
    EditText mPasswordView1;
    @BindView(R.id.et_password_reset_password2)
    EditText mPasswordView2;
    @BindView(com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Spinner_DropDown)
    CountdownView mCountdownView;
    @BindView(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body2)
    Button mCommitView;
    /**
     * Holds the last code produced by suiji; it stays empty until a code has been requested.
     */
    String number="";
    /**
     * Captured when the check request is sent. The password update sends this value, not whatever
     * the phone field holds at commit time.
     */
    String phone="";
    /**
     * Brand name taken from the check response and sent with the SMS request.
     */
    String BRAND="";
    TusSharedPreference tsp=new TusSharedPreference(Myappliaction.getContext());

    @Override
    protected int getLayoutId() {
        return R.layout.password_forget_activity;
    }

    @Override
    protected void initView() {
        // Looks the views up again by id, overwriting what the binding class stored in these
        // fields.
        mPhoneView=(EditText)findViewById(R.id.et_password_forget_phone);
        mCodeView=(EditText)findViewById(R.id.et_password_forget_code);
        mCountdownView=(CountdownView) findViewById(com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Spinner_DropDown);
        mCommitView=(Button) findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body2);
        mPasswordView1=(EditText)findViewById(R.id.et_password_reset_password1);
        mPasswordView2=(EditText)findViewById(R.id.et_password_reset_password2);
        // Hands the four inputs and the commit button to InputTextHelper, with the button as its
        // main view.
        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mPasswordView1)
                .addView(mPasswordView2)
                .setMain(mCommitView)
                .build();


    }

    @Override
    protected void initData() {

    }
    /**
     * 调用手机号检查Api
     */
    private void CheckUserApi() {
        phone=mPhoneView.getText().toString();
        OkGo.<String>post("http://api.example/query?proname=JJV001")
                .params("lxfs",phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // A null model and an empty rows list both lead to the same not-registered
                        // dialog.
                        LoginInfoModel infoModel= gson.fromJson(response.body(),LoginInfoModel.class);
                    if(infoModel==null){
                        showTieleDislog("你还未开通");
                    }else {
                        if(infoModel.getRows().size()==0){
                            showTieleDislog("你还未开通");
                        }else {
                            LoginInfoModel.RowsBean infoBean= infoModel.getRows().get(0);
                            /**
                             *给品牌名称和BaseUrl赋值
                             */
                            BRAND=infoBean.getBrand_name();
                            // A slash is appended to the brand address so paths such as
                            // "work?proname=..." can be concatenated directly onto it later.
                            URLinterface.setURL(infoBean.getBrand_url()+"/");
                            /**
                             * 调取发送验证码接口
                             */
                            GetNumberApi();
                        }
                    }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Errors hide the dialog and show a server-error toast; the success path
                        // does not call hideDialog.
                        hideDialog();
                        toast("服务器异常");


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /**
     * 调用验证码接口
     *
     */
    private void GetNumberApi() {
        // The code is generated before sending and kept in number, because commit compares the
        // typed code against it inside the app.
        number = suiji();
        // The countdown starts as soon as the request goes out, not when the response arrives.
        mCountdownView.start();
        JSONObject smsParams=new JSONObject();
        // JSONObject.put declares a checked exception, so the catch only prints it; smsParams then
        // holds whatever was put before the failure.
        try {
            smsParams.put("code", number);
            smsParams.put("product","艾订货");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.example/mob/thirdsrv?srv_type=AliSMS")
                .params("brand_name",BRAND)
                .params("template","SMS_62850038")
                .params("lxfs",phone)
                .params("smsParams",smsParams.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        ResultModel resultModel= gson.fromJson(response.body(),ResultModel.class);
                        // Any result other than "ok" shows the server's reason text.
                        if(resultModel.getResult().equals("ok")){
                            Toast.makeText(PasswordForgetActivity.this,"验证码已发送",Toast.LENGTH_SHORT)
                            .show();
                        }else {
                            toast(resultModel.getReason());
                        }
                    }
                });
    }
    /**
     *
     * 修改密码
     */
    private void UpdatePwdApi() {
        mCountdownView.start();
                    // The request address is URLinterface.URL with the path concatenated directly
                    // onto it.
                    OkGo.<String>post(URLinterface.URL+"work?proname=INWX01")
                            .params("LXFS",phone)
                            .params("PASSWORD",mPasswordView1.getText().toString())
                            .params("action","delete")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    ResultModel resultModel= gson.fromJson(response.body(),ResultModel.class);
                                    if(resultModel.getResult().equals("ok")){
                                        // On "ok" the phone becomes the stored username and the
                                        // stored password is cleared, so the login screen starts
                                        // with an empty password.
                                        tsp.saveUsernmae(phone);
                                        tsp.savePassword("");
                                        // Opens LoginActivity and finishes every other activity,
                                        // which ends this flow.
                                        RxActivityTool.skipActivityAndFinishAll(PasswordForgetActivity.this, LoginActivity.class);
                                    }else {
                                        toast("操作失败");
                                    }
                                }
                            });
    }



    @OnClick({R.id.btn_password_reset_commit, R.id.cv_countdown_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body2:
                if (mPhoneView.getText().toString().length() != 11) {
                    toast("手机号输入不正确");
                    return;
                }
                // The typed code must match number character for character; for example, a
                // generated "3710" needs exactly "3710".
                if(!mCodeView.getText().toString().equals(number)){
                    ToastUtils.show("验证码错误，请检查输入");
                    return;
                }
                // Only equality is checked; no length or content rule applies to the new password.
                if(!mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString())){
                    toast("两次密码输入不一致，请重新输入");
                    return;
                }
                UpdatePwdApi();


                break;
            case com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Spinner_DropDown:
                // Empty and wrong-length input get different messages. The empty check must come
                // first, because length 0 would also fail the 11-character test.
                if(mPhoneView.getText().toString().length()==0){
                    toast("请输入手机号码");
                    return;
                }
                if(mPhoneView.getText().toString().length()!=11){
                    toast("手机号输入不正确");
                    return;
                }
                CheckUserApi();

                break;
        }
    }
    /**
     * Builds a four-digit code with no repeated digit. SecureRandom draws 0–9 into a HashSet until
     * it holds four distinct values, and duplicate draws are simply absorbed; for example, draws
     * 5, 2, 5, 8, 0 give the set {5, 2, 8, 0}. Digits are appended in the set's iteration order,
     * not draw order, so a zero can come first.
     */
    private String suiji() {
        Random random= new SecureRandom();
        Set<Integer> set = new HashSet<>();
        while (set.size() < 4) {
            set.add(random.nextInt(10));
        }
        StringBuffer buffer = new StringBuffer();
        for (Integer i : set) {
            buffer.append("").append(i);
        }
        return buffer + "";
    }

}
