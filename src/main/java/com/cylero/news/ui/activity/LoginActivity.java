/*
 * Drives a login screen with two modes, password and SMS code, swapped by a card-flip animation.
 * Taps reach onViewClicked, which calls checkInPut_MM or checkInPut_YZM; these strip spaces from
 * the formatted phone number and ask the presenter for getLoginInit. Its callback,
 * onGetLoginInitSuccess, reads the first row of "rows", stores account settings, and then either
 * opens a payment or renewal screen or calls getLoginAccount or getLoginVerification, chosen by
 * witch. Those callbacks save the session, request login data, upload device info and open
 * MainActivity. The fields phoneStr, phoneStr_tt, passStr, yzm and witch are shared state, so each
 * callback relies on values set by the earlier check step.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.entity.EditionCodeBean;
import com.cylero.news.model.response.EditionBean;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.ILoginPresenter;
import com.cylero.news.ui.view.Rotatable;
import com.cylero.news.utils.JsonUtil;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.utils.hwpushtxt;
import com.cylero.news.view.ILoginView;
import com.nineoldandroids.view.ViewHelper;
import com.qd.testcodeobfuscation.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：登录页面
 */
public class LoginActivity extends BaseActivity<ILoginPresenter> implements ILoginView {

    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.titlebar)
    TitleBar mTitleBar;//titlebar控件
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.phone_login)
    TextView phone_login;//快捷登录
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_img_clean)
    ImageView loginImgClean;//清除验证码
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_txt_hqyzm)
    TextView loginTxtHqyzm;//获取验证码
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_txt_phone)
    EditText loginTxtPhone;//手机号
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_yszc)
    TextView tv_yszc;//隐私政策
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_txt_yzm)
    EditText loginTxtYzm;//验证码
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_cz_pwd)
    TextView tv_cz_pwd;//重置登录密码
    @BindView(R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar)
    CheckBox box_yszc;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_pro_doing)
    ProgressBar loginProDoing;//等待
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_txt_hint)
    TextView loginTxtHint;//说明
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_lin_mima)
    LinearLayout loginLinMima;//密码登录
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_txt_password)
    EditText loginTxtPassword;//密码
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_txt_get)
    TextView loginTxtGet;//获取验证码
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_lin_yz)
    LinearLayout loginLinYz;//验证登录
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_lin_YM)
    LinearLayout loginLinYM;//切换
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.login_txt_login)
    TextView loginTxtLogin;//登录

    /**
     * Code typed by the user; checkInPut_YZM compares it with yzm below.
     */
    private String yzmStr = "";
    /**
     * Code generated locally by getCode and sent with the SMS request. getYZM resets it to empty
     * on every tap, so an empty value means "no code requested yet" in checkInPut_YZM.
     */
    private String yzm = "";
    /**
     * Holds the phone digits once spaces are stripped after validation; until then it may still
     * hold the spaced display text.
     */
    private String phoneStr = "";
    /**
     * Phone number exactly as displayed, with its spaces; it is saved through saveUsernmae_tt and
     * read back through getUsername_tt in getPassLogin.
     */
    private String phoneStr_tt = "";
    private String passStr = "";
    /**
     * Also decides which presenter login call onGetLoginInitSuccess and onActivityResult make.
     */
    private boolean witch = true; //为true 是密码登录
    private TusSharedPreference tsp = new TusSharedPreference(Myappliaction.getContext());
    /**
     * Set to false on each path that ends a login attempt without opening MainActivity: no
     * account, payment, renewal, network error or a refused result.
     */
    private boolean isTimeOut = true;
    private String userDate = "";
    /**
     * Set on a login tap; onGetLoginEditionSuccess goes on with login only when this is true.
     */
    private boolean check = false;
    private Intent intent;
    private Bundle bundle;
    private Myappliaction myapp;
    /**
     * Overwritten from the "login" extra in initView. If the bundle lacks that key, getString
     * gives null; "false".equals(null) is false, so auto-login still runs.
     */
    String islogin = "true";


    /**
     * Last session list and login-data list, also pushed to Myappliaction.
     */
    List user_date = new ArrayList();
    List time_date = new ArrayList();
    String canDLstr = "";

    @Override
    protected int provideContentViewId() {
        return R.id.submit_area;
    }

    @Override
    protected ILoginPresenter createPresenter() {
        return new ILoginPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras, islogin keeps "true" and auto-login stays enabled.
        if (bundle!=null)
        islogin = bundle.getString("login");
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initListener() {
        super.initListener();
        // Opens the password reset screen; this activity stays open underneath.
        tv_cz_pwd.setOnClickListener(view -> {
            startActivity(new Intent(LoginActivity.this, PasswordForgetActivity.class));
        });
        //手机号码设置格式
        loginTxtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text so that spaces appear only after the 3rd and 7th digits. Any
                // other space is dropped, and a space is inserted when the builder reaches length
                // 4 or 9. Example: "13812345678" becomes "138 1234 5678", 13 characters, which is
                // why other checks expect length 13.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' '
                                ) {
                            // Example: typing the fourth digit gives "1381" (length 4, last char
                            // not a space), which becomes "138 1".
                            sb.insert(sb.length() - 1, ' ');//当sb长度为4或9，并且末尾不为空格时，在最后一位前插入空格
                        }
                    }
                }
                // setText below fires this watcher again, but the second pass produces the same
                // string, so this check ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Assumes one character was typed at start. If the new text has a space at
                    // that spot, typing moves the cursor past the space and deleting moves it back
                    // in front. Example: "138" plus "1" at start 3 gives "138 1"; charAt(3) is a
                    // space and before is 0, so the cursor goes to 5.
                    int index = start + 1;//新的光标位置
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;//此处为输入，光标跳过空格
                        } else {
                            index--;//此处为删除，光标退回空格前
                        }
                    } else {
                        if (before == 1) {
                            index--;//此处为删除
                        }
                    }

                    loginTxtPhone.setText(sb.toString());
                    // Clamped because index can pass the end of the rebuilt text, which
                    // setSelection would reject.
                    loginTxtPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 means 11 digits plus two spaces. The code field is enabled only when
                // StrUtils.isMobileNO accepts the digits, and nothing in this watcher disables it
                // again.
                if (s.length() == 13) {
                    if (StrUtils.isMobileNO(s.toString().replace(" ",""))){
                        loginTxtYzm.setEnabled(true);
                        loginTxtYzm.setFocusable(true);
                        loginTxtYzm.setTextColor(getResources().getColor(com.jttj.texts.jt_tool.R.color.alertdialog_line));
                        loginTxtYzm.setBackgroundColor(getResources().getColor(com.hjq.base.R.color.white));
                    }

                }
            }
        });
        //验证码变化监听
        loginTxtYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps phoneStr in step with the phone field on every code keystroke. The clear
                // icon shows only while the code field has text.
                phoneStr = loginTxtPhone.getText().toString();
                if (s.length() > 0) {
                    loginImgClean.setVisibility(View.VISIBLE);
                } else {
                    loginImgClean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the watchers are attached, so the stored phone number set by getPassLogin is
        // formatted by the phone watcher.
        getPassLogin();
    }

    /**
     * 网络获取验证码
     */
    private void getYZM() {
        // Clearing first invalidates any earlier code, even when the number below is rejected.
        yzm = "";
        phoneStr = loginTxtPhone.getText().toString().trim();
        phoneStr_tt = loginTxtPhone.getText().toString();
        phoneStr = phoneStr.replace(" ","");
        // The button is locked and the 60-second countdown starts before the presenter answers, so
        // a failed send still keeps the button disabled until the timer ends.
        if (StrUtils.isMobileNO(phoneStr)) {
            loginTxtHqyzm.setFocusable(false);
            loginTxtHqyzm.setEnabled(false);
            loginTxtHqyzm.setBackgroundColor(Color.parseColor("#e5e5e5"));
            loginTxtHqyzm.setTextColor(Color.parseColor("#999999"));
            setTextBg();
            // Sends the "BRAND" user data value, the bare digits and a freshly generated code;
            // getCode also stores that code in yzm for the later comparison.
            mPresenter.getVerificationCode(StrUtils.getUserDataXX("BRAND", Myappliaction.getContext()), phoneStr, getCode());
        } else {
            showNormalDialog("请输入正确的手机号码");
        }

    }

    /**
     * 说明：生成四位验证码
     */
    private String getCode() {
        // nextInt(9000) gives 0 to 8999; adding 1000 gives 1000 to 9999, so the code always has
        // four digits.
        yzm = (1000 + new SecureRandom().nextInt(9000)) + "";
        return yzm;
    }

    /**
     * 说明：时间控制
     */
    private void setTextBg() {
        // 60 000 ms in total, ticking every 1000 ms. Each call creates and starts a new timer.
        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 59 400 ms shows as "59秒后可重发".
                loginTxtHqyzm.setText(millisUntilFinished / 1000 + "秒后可重发");
            }

            @Override
            public void onFinish() {
                // Restores the clickable state and colours that getYZM changed when the request
                // was sent.
                loginTxtHqyzm.setEnabled(true);
                loginTxtHqyzm.setFocusable(true);
                loginTxtHqyzm.setText("获取验证码");
                loginTxtHqyzm.setBackgroundColor(getResources().getColor(com.example.cyleRoBao.PlaceOrder.R.color.status_color_greey));
                loginTxtHqyzm.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
            }
        };
        timer.start();
    }

    /**
     * 校验输入并进行密码登录
     */
    private void checkInPut_MM() {
        // The length check runs on the trimmed, spaced text, so 13 means the "xxx xxxx xxxx"
        // layout; spaces are removed only after the checks pass.
        phoneStr = loginTxtPhone.getText().toString().trim();
        phoneStr_tt = loginTxtPhone.getText().toString();
        passStr = loginTxtPassword.getText().toString().trim();
        if (StrUtils.isString(phoneStr) || phoneStr.length() != 13) {
            showNormalDialog("输入手机号长度不对!");
            return;
        }
        if (StrUtils.isString(passStr)) {
            showNormalDialog("请输入密码");
            return;
        } else {
            phoneStr = phoneStr.replace(" ","");
            // Only the phone goes to getLoginInit. passStr is kept for getLoginAccount, which
            // onGetLoginInitSuccess calls later, and the username is saved before the server
            // answers.
            showDoingialog("正在验证服务器···");
            mPresenter.getLoginInit(phoneStr);
            tsp.saveUsernmae(phoneStr);

        }

    }

    /**
     * 校验输入并进行验证码登录
     */
    private void checkInPut_YZM() {
        // Checks run in order: empty phone, wrong length, no code requested, empty input,
        // mismatch. The typed code is compared with the locally stored yzm, not checked by the
        // server here.
        phoneStr = loginTxtPhone.getText().toString().trim();
        phoneStr_tt = loginTxtPhone.getText().toString();
        yzmStr = loginTxtYzm.getText().toString().trim();
        if (phoneStr.length() == 0) {
            showNormalDialog("手机号码无效，请重新输入!");
            return;
        } else if (phoneStr.length() != 13) {
            showNormalDialog("输入手机号长度不对!");
            return;
        } else if (StrUtils.isString(yzm)) {
            showNormalDialog("请先获取验证码");
            return;
        } else if (StrUtils.isString(yzm) || StrUtils.isString(yzmStr)) {
            showNormalDialog("请输入验证码");
            return;
        } else if (!yzm.equals(yzmStr)) {
            showNormalDialog("输入的验证码不对");
            return;
        }
        phoneStr = phoneStr.replace(" ","");
        // Code mode has no password field, so the stored password is loaded. Later steps save
        // passStr again and would otherwise overwrite it with a stale value.
        passStr = tsp.getPassword();
        showDoingialog("正在登录中···");
        mPresenter.getLoginInit(phoneStr);
        tsp.saveUsernmae(phoneStr);
    }

    /**
     * 切换密码登录与验证码登录
     *
     * @param witch true 为密码登录
     */
    private void setView(boolean witch) {
        // Must run before the visibility changes, because cardTurnover picks the flip direction
        // from whichever panel is visible now.
        cardTurnover();
        if (witch) {
            loginLinMima.setVisibility(View.VISIBLE);
            loginLinYz.setVisibility(View.GONE);
        } else {
            loginLinMima.setVisibility(View.GONE);
            loginLinYz.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 说明：卡片翻转效果
     */
    public void cardTurnover() {

        /**
         * 判断是由哪部分翻转过来的区域
         * 先判断当前显示的是前部分还是后部分
         */
        if (loginLinMima.getVisibility() == View.VISIBLE) {
            //初始化，背面先绕X轴旋转180度
            ViewHelper.setRotationX(loginLinYz, 180);
            // Code panel is pre-rotated 180 degrees about X so that it faces forward once the
            // container turns to -180.
            Rotatable rotatable = (new Rotatable.Builder(loginLinYM))
                    .sides(com.example.cyleRoBao.PlaceOrder.R.id.login_lin_mima, com.example.cyleRoBao.PlaceOrder.R.id.login_lin_yz)//正反面id
                    .direction(1)//翻转方向
                    .rotationCount(1)//旋转次数
                    .build();
            rotatable.setTouchEnable(false);
            rotatable.rotate(1, -180, 1000);//旋转到背面
            // Hint shows the mode the user can switch back to, not the current one.
            loginTxtHint.setText("密码登录");
        } else if (loginLinYz.getVisibility() == View.VISIBLE) {
            Rotatable rotatable = (new Rotatable.Builder(loginLinYM))
                    .sides(com.example.cyleRoBao.PlaceOrder.R.id.login_lin_mima, com.example.cyleRoBao.PlaceOrder.R.id.login_lin_yz)
                    .direction(1)
                    .rotationCount(1)
                    .build();
            rotatable.setTouchEnable(false);
            // Turning back to 0 degrees shows the password panel again; the hint then offers code
            // login.
            rotatable.rotate(1, 0, 1000);//旋转回正面
            loginTxtHint.setText("验证码登录");
        }
    }


    /**
     * 获取usename，password
     */
    private void getPassLogin() {
        // Fills both fields from storage. The phone form read here is the spaced one saved after a
        // successful login.
        phoneStr = tsp.getUsername_tt();
        loginTxtPhone.setText(phoneStr);
        passStr = tsp.getPassword();
        loginTxtPassword.setText(passStr);
        if ("false".equals(islogin))
        {
            return;
        }
        // Auto-submits through the password path only when StrUtils.isString is false for both
        // stored values. It calls checkInPut_MM whatever witch holds; witch starts as true.
        if ((!StrUtils.isString(phoneStr) && !StrUtils.isString(passStr))) {
            checkInPut_MM();
        }
    }

    @OnClick({com.example.cyleRoBao.PlaceOrder.R.id.login_img_clean, com.example.cyleRoBao.PlaceOrder.R.id.phone_login,
            com.example.cyleRoBao.PlaceOrder.R.id.login_txt_hint, com.example.cyleRoBao.PlaceOrder.R.id.login_txt_hqyzm,
            com.example.cyleRoBao.PlaceOrder.R.id.login_txt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.example.cyleRoBao.PlaceOrder.R.id.login_img_clean:
                loginTxtYzm.setText("");
                break;
            case com.example.cyleRoBao.PlaceOrder.R.id.phone_login:
                startActivity(new Intent(this, LoginPhoneActivity.class));
                finish();
                break;
            case com.example.cyleRoBao.PlaceOrder.R.id.login_txt_hint:
                // UIUtils.isFastClick filters rapid taps so a double tap does not start two flips
                // or two login requests.
                if (UIUtils.isFastClick()) {
                    return;
                } else {
                    if (witch) {
                        witch = false;
                    } else {
                        witch = true;
                    }
                    setView(witch);
                }
                break;
            case com.example.cyleRoBao.PlaceOrder.R.id.login_txt_hqyzm:
                getYZM();
                break;
            case com.example.cyleRoBao.PlaceOrder.R.id.login_txt_login:
                if (UIUtils.isFastClick()) {
                    return;
                } else {
                    // Marks that the user asked to log in, which onGetLoginEditionSuccess needs
                    // before it continues.
                    check = true;
                    if (witch) {
                       checkInPut_MM();
                    } else {
                       checkInPut_YZM();
                    }
                }
                break;
        }
    }


    /**
     * 获取apk的版本名字
     */
    private String getAppInfo() {
        // Returns the versionName from PackageManager, or null when the lookup throws; callers
        // pass the value on as is.
        try {
            String pkName = this.getPackageName();
            return this.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void onGetLoginCodeSuccess(String json, String message) {
        // Only the exact message "已发送" counts as sent. The locally stored yzm stays set in both
        // cases.
        if (!message.equals("已发送")) {
            UIUtils.showToast("短信获取失败！");
            return;
        } else {
            UIUtils.showToast(message);
        }
    }

    @Override
    public void onGetLoginEditionSuccess(EditionCodeBean code, String message) {
        // Uses the first row only. Versions are compared as floats, e.g. server "1.2" and app
        // "1.3" give 1.2 <= 1.3, so login continues; when the server version is higher, nothing
        // happens.
        EditionBean bean = code.rows.get(0);
        String ver = getAppInfo();

        if (Float.valueOf(bean.vercode) <= Float.valueOf(ver))  //当前版本不低于服务器版本
        {
            if (check) {
                showDoingialog("正在登录中···");
                mPresenter.getLoginInit(phoneStr);
                tsp.saveUsernmae(phoneStr);
            }
        }


    }

    @Override
    public void onGetLoginInitSuccess(String json, String message) {
        dismissDoingDialog();
        // Any "[]" in the response is taken as "no account". The try around setting a field and
        // showing a toast only logs exceptions.
        if (json.contains("[]")) {
            try {
                isTimeOut = false;
                UIUtils.showToast("您还未开通！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            try {
                //解析数据
                JSONObject obj = new JSONObject(json);
                // Required fields use getString, which throws JSONException when a key is missing;
                // the outer catch then shows "数据异常" and the flow stops.
                JSONArray jArray = obj.getJSONArray("rows");
                JSONObject jOBJ = jArray.getJSONObject(0);
                String cstatu = jOBJ.getString("iscooper");//是否有效
                String endDate = jOBJ.getString("end_date");//有效期
                tsp.saveEnd_date(endDate);
                String yxts = jOBJ.getString("yxts");
                tsp.saveYxts(yxts);
                String price = jOBJ.getString("brand_price");
                tsp.savePice(price);
                //缺少的字段保存为空字符串
                try {
                    // Each optional field has its own try, so a missing key stores "" instead of
                    // ending the whole parse.
                    RxSPTool.putString(this,"printer_code",jOBJ.getString("printer_code"));
                } catch (Exception e) {
                    RxSPTool.putString(this,"printer_code","");
                }
                try {
                    RxSPTool.putString(this,"isupdateaddress",jOBJ.getString("isupdateaddress"));
                } catch (Exception e) {
                    RxSPTool.putString(this,"isupdateaddress","");
                }
                try {
                    RxSPTool.putString(this,"ischannel",jOBJ.getString("ischannel"));
                } catch (Exception e) {
                    RxSPTool.putString(this,"ischannel","");
                }

                try {
                    RxSPTool.putString(this,"ismultipleaccounts",jOBJ.getString("ismultipleaccounts"));
                } catch (Exception e) {
                    RxSPTool.putString(this,"ismultipleaccounts","");
                }
                try {
                    RxSPTool.putString(this,"sshippingaddress",jOBJ.getString("sshippingaddress"));
                }catch (Exception e){
                    RxSPTool.putString(this,"sshippingaddress","");
                }



                tsp.saveIsCooper(cstatu);
                // The sentinel "-999999" sends the user to payment with request code 8 after
                // saving the credentials. onActivityResult reacts to result code 8 by filling the
                // fields again.
                if (jOBJ.getString("yxts").equals("-999999")) {
                    tsp.saveUsernmae(phoneStr);
                    tsp.savePassword(passStr);
                    Intent intent = new Intent(this, PayPaymentActivity.class);
                    intent.putExtra("phone", phoneStr);
                    startActivityForResult(intent, 8);
                    isTimeOut = false;
                } else {
                    String url = jOBJ.getString("brand_url");
                    // A "/" is appended to both URLs, and the same values go into URLinterface's
                    // shared state, which setUserinfo later reads as URLinterface.URL.
                    tsp.setURL(url + "/");
                    String brandLevel = jOBJ.getString("brand_level");
                    tsp.setBrandLevel(brandLevel);
                    tsp.setImgURL(jOBJ.getString("brand_imageurl") + "/");
                    String brand_pay = jOBJ.getString("brand_pay");
                    tsp.setBrand_pay(brand_pay+"");
                    String brand_fee = jOBJ.getString("brand_fee");
                    tsp.setBrand_fee(brand_fee+"");

                    String pay_type ;
                    pay_type = jOBJ.getString("pay_type");
                    tsp.setPay_type(pay_type + "");

                    URLinterface.setImage_URL(jOBJ.getString("brand_imageurl") + "/");
                    URLinterface.setURL(jOBJ.getString("brand_url") + "/");
                    String brand_name = jOBJ.getString("brand_chnname");
                    tsp.saveType(brand_name);
                    // A non-numeric yxts throws NumberFormatException, which the outer catch
                    // handles. More than 10 goes on to login; 10 or less, e.g. 7, opens
                    // RenewalActivity with "time" = "7" and request code 18.
                    int yxTs = Integer.parseInt(yxts);
                    if (yxTs > 10) {
                        showDoingialog("正在登录中···");
                        //url ,phone ,password,code
                        //密码
                        if (witch) {
                            // The password path sends the stored password; the code path below
                            // sends empty password and code.
                            mPresenter.getLoginAccount(StrUtils.getUserDataXX("BRAND", Myappliaction.getContext()), phoneStr, passStr, "");
                            //验证码
                        } else {
                            mPresenter.getLoginVerification(StrUtils.getUserDataXX("BRAND", Myappliaction.getContext()), phoneStr, "", "");
                        }

                    } else {
                        tsp.saveUsernmae(phoneStr);
                        tsp.savePassword(passStr);
                        Intent intent = new Intent(this, RenewalActivity.class);
                        intent.putExtra("phone", phoneStr);
                        intent.putExtra("time", yxTs + "");
                        startActivityForResult(intent, 18);
                        isTimeOut = false;
                    }
                }

            } catch (Exception e) {
                showNormalDialog("数据异常");
            }
        }
    }

    @Override
    public void onGetLoginAccountSuccess(String json,String message) {
        dismissDoingDialog();
        // If the response is not JSON (for example "neterror"), parsing fails and canDLstr keeps
        // its last value, "" at first, so only the neterror branch or the refusal branch can
        // follow.
        userDate = json;
        List temp = JsonUtil.getList4JsonStringKey(json,"session");
        Myappliaction.setUser_date(user_date = temp);
        try {
            JSONObject obj = new JSONObject(userDate);
            canDLstr = obj.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json.equals("neterror")) {
            UIUtils.showToast("哎呀,网络太不给力了");
            isTimeOut = false;
        } else {
            // On success: store the session, ask for login data, upload device info (phone,
            // Build.MANUFACTURER, version name, OS release, hwpushtxt.hwToken, "DWDM" value), save
            // the spaced phone and password, then open MainActivity with "to" = "main".
            if (canDLstr.equals("true")) {
                tsp.saveUserData(userDate);
                tsp.saveUserData(userDate);
                mPresenter.getLoginDate(StrUtils.getUserDataXX("BRAND", Myappliaction.getContext()));//获取登录数据
                //上传用户设备信息
                try {
                    mPresenter.setUserinfo(URLinterface.URL+"work?proname=INT001",phoneStr,
                            Build.MANUFACTURER,getAppInfo(), Build.VERSION.RELEASE,hwpushtxt.hwToken,StrUtils.getUserDataXX("DWDM",this));
                    tsp.saveUsernmae_tt(phoneStr_tt);
                    tsp.savePassword(passStr);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("to", "main");
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // The server's "reason" field is shown as is; a missing key only logs the
                // JSONException.
                try {
                    JSONObject obj = new JSONObject(userDate);
                    UIUtils.showToast(obj.getString("reason"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isTimeOut = false;
                return;
            }
        }
    }

    @Override
    public void onGetLoginVerificationSuccess(String json,String message) {
        dismissDoingDialog();
        // Same flow as onGetLoginAccountSuccess; only the refusal toast is prefixed with "提示：".
        userDate = json;
        List temp = JsonUtil.getList4JsonStringKey(json,"session");
        Myappliaction.setUser_date(user_date = temp);
        try {
            JSONObject obj = new JSONObject(userDate);
            canDLstr = obj.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json.equals("neterror") || json == null) {
            UIUtils.showToast("哎呀,网络太不给力了");
            isTimeOut = false;
        } else {
            if (canDLstr.equals("true")) {
                tsp.saveUserData(userDate);
                mPresenter.getLoginDate(StrUtils.getUserDataXX("BRAND", Myappliaction.getContext()));//获取登录数据
                //上传用户设备信息
                try {
                    mPresenter.setUserinfo(URLinterface.URL+"work?proname=INT001",phoneStr,
                            Build.MANUFACTURER,getAppInfo(), Build.VERSION.RELEASE,hwpushtxt.hwToken,StrUtils.getUserDataXX("DWDM",this));
                    tsp.saveUsernmae_tt(phoneStr_tt);
                    tsp.savePassword(passStr);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("to", "main");
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    JSONObject obj = new JSONObject(userDate);
                    UIUtils.showToast("提示："+obj.getString("reason"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isTimeOut = false;
                return;
            }
        }
    }

    @Override
    public void onLoginDataSuccess(String data) {
        // Stores the "rows" list both in time_date and in Myappliaction for other screens.
        List temp = JsonUtil.getList4JsonStringKey(data,"rows");
        Myappliaction.setTime_date(time_date = temp);
    }

    @Override
    public void onError(String error) {
        dismissDoingDialog();
        // Only a DNS lookup failure gets a message; other errors just close the progress dialog.
        if (error.contains("No address associated with hostname"))
        {
            UIUtils.showToast(UIUtils.getString(com.example.cyleRoBao.PlaceOrder.R.string.intent_no));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. For 8, it refills the fields from storage; the
        // phone watcher reformats the bare digits from getUsername.
        if (resultCode == 8)
        {
            loginTxtPhone.setText(tsp.getUsername());
            loginTxtPassword.setText(tsp.getPassword());
        }
        else if (resultCode == 18)
        {
            // Result 18 resumes login straight away with the current phoneStr and passStr, without
            // calling getLoginInit again.
            if (witch) {
                //密码
                mPresenter.getLoginAccount(StrUtils.getUserDataXX("BRAND", Myappliaction.getContext()), phoneStr, passStr, "");
                //验证码
            } else {
                mPresenter.getLoginVerification(StrUtils.getUserDataXX("BRAND", Myappliaction.getContext()), phoneStr, "", "");
            }
        }
    }

    @Override
    public void onUserInfo(String json) {

    }
}
