/*
 * Presenter for sign-in and registration. It requests an SMS code, loads login settings, signs in
 * with a password or with a code, fetches a date value and saves user details. Each method sends
 * one request through the inherited mApiService, registers it with addSubscription, and hands the
 * raw response to its own ILoginView callback, with failures sent to onError. The two login calls
 * and the date call pass a full URL built from URLinterface. Only getVerificationCode inspects the
 * response before reporting success.
 */
package com.cylero.news.ui.presenter;

import android.util.Log;

import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.view.ILoginView;

import rx.Subscriber;

/**
 * 登录/注册
 */

public class ILoginPresenter extends BasePresenter<ILoginView> {
    public ILoginPresenter(ILoginView mView) {
        super(mView);
    }

    /**
     *  获取验证码
     * @param token
     * @param agent_code
     * @param member_phone
     */
    public void getVerificationCode(String token, String member_phone,String agent_code) {
        // The service receives agent_code before member_phone, the reverse of this method's
        // parameter order. These are followed by a fixed template string and a value StrUtils
        // builds from a fixed text.
        addSubscription(mApiService.getLoginCode(token,agent_code,member_phone,"SMS_62850038", StrUtils.textToUrlCode_one("艾订货")), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Uses getMessage here; the other methods use getLocalizedMessage.
                mView.onError(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                // A null body, the literal "neterror", or any body containing "[]" counts as
                // failure. For example, a body of {"data":[]} is reported as a failed send.
                if (s==null||s.equals("neterror")||s.contains("[]")){
                    mView.onError("短信获取失败！");
                }else {
                    // Only a body containing "ok" counts as success. Any other body is reported
                    // to the view as a failed send.
                    if (s.contains("ok")){
                        // The raw body is passed along with a fixed status text for display.
                        mView.onGetLoginCodeSuccess(s,"已发送");
                    }else {
                        mView.onError("短信获取失败！");
                    }
                }
            }
        });
    }
    /**
     *  登录初始化
     * @param domain
     */
    public void getLoginInit(String domain) {
        // No URL is built here; the service receives only the domain.
        addSubscription(mApiService.getLoginInit(domain), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
                // Logs after the view has been notified.
                Log.i("111", "onError: "+e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGetLoginInitSuccess(s,"");
                Log.i("111", "onNext: "+s);
            }
        });
    }

    /**
     *  登录
     * @param domain
     * @param userName
     * @param password
     * @param loginType
     */
    public void getLoginAccount(String domain, String userName, String password, String loginType) {
        // The endpoint is URLinterface.getURL() followed by LOGON, so it follows whatever base
        // getURL returns at call time.
        addSubscription(mApiService.getLoginAccount(URLinterface.getURL()+URLinterface.LOGON,domain,userName,password,loginType), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("222", "onError: "+e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                // The second argument is always an empty string.
                mView.onGetLoginAccountSuccess(s,"");
                Log.i("222", "onNext: "+s);
            }
        });
    }

    /**
     *  验证码登录
     * @param domain
     * @param phone
     * @param yzm
     * @param loginType
     */
    public void getLoginVerification(String domain, String phone, String yzm, String loginType) {
        // Built the same way as the password login, but with YZMLOGIN as the path.
        addSubscription(mApiService.getLoginVerification(URLinterface.getURL()+URLinterface.YZMLOGIN,domain,phone,yzm,loginType), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGetLoginVerificationSuccess(s,"");
            }
        });
    }

    /**
     *  日期
     * @param domain_man
     */
    public void getLoginDate(String domain_man) {
        // Reads the base from the URLinterface.URL field, not from getURL() as the login calls do.
        addSubscription(mApiService.getLoginDate(URLinterface.URL+URLinterface.TIME,domain_man), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onLoginDataSuccess(s);
            }
        });
    }

    /**
     * Sends the member code first and the fixed action "insert", then the profile fields in
     * parameter order, with agentCode last.
     */
    public void setUserinfo(String memberCode,String username,String phone,String address,String email,String occupation,String agentCode) {
        Log.i("agent_code", "setUserinfo: "+agentCode);
        addSubscription(mApiService.setUserInfo(memberCode,"insert",username,phone,address,email,occupation,agentCode), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
                Log.i("userinfo", "onError: "+e);
            }

            @Override
            public void onNext(String s) {
                // The raw response goes to onUserInfo without any check.
                mView.onUserInfo(s);
                Log.i("userinfo", "onNext: "+s);
            }
        });
    }
}
