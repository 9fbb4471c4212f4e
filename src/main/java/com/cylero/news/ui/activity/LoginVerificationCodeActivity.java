/*
 * Runs the second step of a phone login. It shows a greeting and a masked phone number, makes a
 * six-digit code on the device, and then either shows the code in a toast or posts it to an SMS
 * endpoint. It then checks what the user typed against that code. The launch extras supply phone,
 * name, brand and an optional province, city and district; initView copies them into fields, and
 * initData uses those fields to fill the labels and issue the first code. A correct entry opens
 * MainActivity, posts device and location details to the server and closes this screen. A tap on
 * the countdown view issues a new code that replaces the old one.
 */
package com.cylero.news.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.MyActivity;
import com.brarebex.model.ResultModel;
import com.brarebex.widget.CountdownView;
import com.aop.SingleClick;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.hwpushtxt;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qd.testcodeobfuscation.R;

import java.security.SecureRandom;
import java.util.Date;

import org.json.JSONObject;

/**
 *    desc   : 验证码
 */
public class LoginVerificationCodeActivity extends MyActivity {

    /**
     * Countdown control that getNumber restarts each time a code is issued. Taps on it reach
     * onClick and request another code.
     */
    @BindView(R.style.Widget_AppCompat_Spinner)
    CountdownView cv_countdown;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.et_code)
    EditText et_code;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_name)
    TextView tv_name;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_phone)
    TextView tv_phone;


    /**
     * The code the user must enter. It is empty until getNumber runs, and each call overwrites it,
     * so only the latest code is accepted.
     */
    String code="";
    String phone="";
    String name="";
    String brand="";
    String province="";
    String city="";
    String district="";
    /**
     * Brand name read from shared preferences and sent with the SMS request. It is separate from
     * brand, which comes from the launch extras.
     */
    String BRAND="";

    @Override
    protected int getLayoutId() {
        return R.id.search_voice_btn;
    }

    @Override
    protected void initView() {
        // phone, name and brand are taken as given and are null when the extra is absent. The
        // three location extras fall back to "", so joining them later never yields the text
        // "null".
        phone=getIntent().getStringExtra("phone");
        name=getIntent().getStringExtra("name");
        brand=getIntent().getStringExtra("brand");
        province=getIntent().getStringExtra("province")==null?"":getIntent().getStringExtra("province");
        city=getIntent().getStringExtra("city")==null?"":getIntent().getStringExtra("city");
        district=getIntent().getStringExtra("district")==null?"":getIntent().getStringExtra("district");
        BRAND= RxSPTool.getString(this,"brand_name");
    }

    @Override
    protected void initData() {
        // The greeting comes from getTimes. For example, at 09:00 ",早上好!" is appended to the name.
        tv_name.setText(name+getTimes());
        tv_phone.setText("请输入"+ StrUtils.hideMobilePhone4(phone) +"的验证码");
        // Issues the first code as soon as the labels are filled, so the user gets one without
        // pressing anything.
        getNumber();
    }

    @SingleClick
    @OnClick({R.id.submit, R.id.cv_countdown})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
           case R.style.Base_Widget_AppCompat_SearchView:
                // Both checks show the same message. For example, "12345" fails on length, and
                // "123456" fails unless it equals code exactly.
                if (et_code.getText().length()!=6){
                    toast("请输入正确的验证码");
                }else if (!et_code.getText().toString().equals(code)){
                    toast("请输入正确的验证码");
                }else {
                    // The callback of the upload started by SetUserInfo does nothing, so finishing
                    // right after it does not affect that request.
                    startActivity(MainActivity.class);
                    SetUserInfo();
                    finish();
                }
               break;
          case R.style.Widget_AppCompat_Spinner:
              getNumber();
               break;
        }
    }

    private void getNumber(){
        // Restarts the countdown before a new code is made, on the first call and on every retry.
        cv_countdown.start();
        code=suiji();
        if (RxSPTool.getString(this,"is_permissions").equals("1")){// show the code instead of sending an SMS
            toast(code);
        }else {
            // The code is wrapped in a JSON object sent as the smsParams form field. Any exception
            // from put is only printed, and the request is still sent with whatever was added.
            JSONObject object=new JSONObject();
            try {
                object.put("code", code);
                object.put("product", "艾订货");
            }catch (Exception e)
            {

                e.printStackTrace();
            }
            OkGo.<String>post("http://sms.example/mob/thirdsrv?srv_type=AliSMS")
                    .params("brand_name", BRAND)
                    .params("template", "SMS_62850038")
                    .params("lxfs", phone)
                    .params("smsParams", object.toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The reply body is parsed with gson into ResultModel. Only a result
                            // equal to "ok" counts as sent; any other value shows the failure
                            // toast.
                            ResultModel model=gson.fromJson(response.body(),ResultModel.class);
                            if (model.getResult().equals("ok")) {
                                Toast.makeText(LoginVerificationCodeActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(LoginVerificationCodeActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    private String suiji(){
        // Six independent draws of 0–9, so leading zeros are kept, for example "042917". The
        // result is always six characters.
        SecureRandom random=new SecureRandom();

        StringBuffer buffer=new StringBuffer();
        for (int i=0; i<6; i++) {
            buffer.append(random.nextInt(10)+"");
        }
        return ""+buffer;
    }

    private String getTimes(){
        Date date = new Date();
        // Hours map as follows: 0–10 gives the morning greeting, 11–12 noon, 13–17 afternoon and
        // 18–23 evening. getHours uses the device's local time and returns 0–23, so one of the
        // four branches always returns.
        if (date.getHours() < 11){
            return ",早上好!";
        }else if (date.getHours() < 13){
            return ",中午好!";
        }else if (date.getHours() < 18){
            return ",下午好!";
        }else if (date.getHours() < 24){
            return ",晚上好!";
        }
        return "";
    }

    private void SetUserInfo() {//记录用户信息
        // Sends one insert request carrying the phone, the device maker, the app version, the
        // Android release, hwpushtxt.hwToken, the DWDM value and the joined location. The response
        // is ignored.
        OkGo.<String>post(URLinterface.URL+"work?proname=INT001")
                .params("action", "insert")
                .params("lxfs", phone)
                .params("model", Build.MANUFACTURER)
                .params("phone_version", getAppInfo())
                .params("android_version", Build.VERSION.RELEASE)
                .params("token", hwpushtxt.hwToken)
                .params("agent_code", StrUtils.getUserDataXX("DWDM",this))
                .params("track_address", StrUtils.textToUrlCode_one(province+city+district))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
    /**
     * Returns this app's installed versionName, or null if the package lookup throws.
     */
    private String getAppInfo() {
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
