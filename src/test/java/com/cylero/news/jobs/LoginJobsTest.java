/*
 * Robolectric tests that drive the login, payment, renewal, quick-login and code screens against
 * Backend, which is started before each test. Each test opens a screen with LoginSteps, types and
 * clicks, and then checks the toast, the alert text, the next started activity and the values
 * saved in preferences. In every login path the first licence check sends the user to the payment
 * screen. The test then calls onGetLoginInitSuccess or onLoginInit with licence(phone, days) to
 * take the flow on from there. Backend.rows, code, signIn and idleUntil read or prepare
 * server-side state.
 */
package com.cylero.news.jobs;

import static com.cylero.news.jobs.LoginSteps.click;
import static com.cylero.news.jobs.LoginSteps.dialog;
import static com.cylero.news.jobs.LoginSteps.licence;
import static com.cylero.news.jobs.LoginSteps.next;
import static com.cylero.news.jobs.LoginSteps.open;
import static com.cylero.news.testsupport.Ui.text;
import static com.cylero.news.jobs.LoginSteps.toast;
import static com.cylero.news.jobs.LoginSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.LoginActivity;
import com.cylero.news.ui.activity.LoginPhoneActivity;
import com.cylero.news.ui.activity.LoginVerificationCodeActivity;
import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.ui.activity.PayPaymentActivity;
import com.cylero.news.ui.activity.RenewalActivity;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.example.cyleRoBao.PlaceOrder.R;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3, 4 and 6 of [G]: password and SMS-code login, the licence check and what lies behind it, quick login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The account phone; the login screen's phone field shows it grouped as 138 0000 0001.
     */
    private static final String PHONE = "13800000001";
    /**
     * Clicked as the submit view on the quick-login and code screens.
     */
    private static final int QUICK = com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_SearchView;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads back what the login screens store in preferences.
     */
    private final TusSharedPreference tsp = new TusSharedPreference(app);

    @Before
    public void setUp() {
        // Runs before every test, so each screen's requests have Backend to reach.
        Backend.start();
    }

    /** Types the phone and password and presses login; the licence stand-in refuses, so the payment screen opens. */
    private LoginActivity refused(String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.login_txt_phone, PHONE);
        type(login, R.id.login_txt_password, password);
        click(login, R.id.login_txt_login);
        // The phone reaches the payment screen as the "phone" extra.
        assertEquals(PHONE, next(login, PayPaymentActivity.class).getStringExtra("phone"));
        return login;
    }

    @Test
    public void passwordLoginMeetsTheLicenceRefusalAndPaymentStaysUnpaid() {
        refused("123456");
        assertEquals(PHONE, tsp.getUsername());
        assertEquals("123456", tsp.getPassword());
        // The credentials are saved even though the licence refused, and Yxts holds -999999 rather
        // than a day count.
        assertEquals("-999999", tsp.getYxts());

        PayPaymentActivity pay = open(PayPaymentActivity.class, new Intent().putExtra("phone", PHONE));
        ((ToggleButton) pay.findViewById(R.id.payment_tog2)).setChecked(true);
        assertEquals("300.00", text(pay, R.id.payment_money_number));
        // A month count of 0 is refused with a toast and no request.
        type(pay, R.id.mouth_input, "0");
        click(pay, R.id.payment_pay);
        toast("请先选择或填写购买月份！");
        type(pay, R.id.mouth_input, "4");
        // Typing 4 months changes the shown amount from 300.00 to 200.00.
        assertEquals("200.00", text(pay, R.id.payment_money_number));
        click(pay, R.id.payment_pay);
        toast("请求失败请重新提交！");
        // The pay request fails, and the screen stays open for another try.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void codeLoginSendsACodeCountsDownAndLogsInBehindTheLicence() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // Switches to code mode; the hint label then offers a way back to password login.
        click(login, R.id.login_txt_hint);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_lin_yz).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_lin_mima).getVisibility());
        assertEquals("密码登录", text(login, R.id.login_txt_hint));

        type(login, R.id.login_txt_phone, PHONE);
        click(login, R.id.login_txt_hqyzm);
        // The send button is disabled as soon as it is clicked.
        assertFalse(login.findViewById(R.id.login_txt_hqyzm).isEnabled());
        toast("已发送");
        // One second of main-looper time moves the countdown from 60 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后可重发", text(login, R.id.login_txt_hqyzm));

        // Backend.code returns the code that was issued for this phone.
        type(login, R.id.login_txt_yzm, Backend.code(PHONE));
        click(login, R.id.login_txt_login);
        next(login, PayPaymentActivity.class);
        // A 365-day licence lets the paused login go on to MainActivity with "to" set to "main".
        login.onGetLoginInitSuccess(licence(PHONE, "365"), "");
        assertEquals("main", next(login, MainActivity.class).getStringExtra("to"));
        assertEquals("U001", StrUtils.getUserDataXX("YHDM", app));

        // Once the 60 seconds run out, the button text and its enabled state come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(login, R.id.login_txt_hqyzm));
        assertTrue(login.findViewById(R.id.login_txt_hqyzm).isEnabled());
    }

    /** Types the phone, presses the button and expects the app's alert with this message. */
    private static void expect(LoginActivity login, String phone, int button, String message) {
        type(login, R.id.login_txt_phone, phone);
        click(login, button);
        assertEquals(message, dialog());
    }

    @Test
    public void loginChecksItsFieldsAndTheCode() {
        LoginActivity login = open(LoginActivity.class, null);
        // In password mode an empty phone gets the length message.
        expect(login, "", R.id.login_txt_login, "输入手机号长度不对!");
        // a space typed inside a group of digits is dropped
        type(login, R.id.login_txt_phone, "1380");
        ((TextView) login.findViewById(R.id.login_txt_phone)).append(" ");
        // Only the separator after the first three digits stays, which matches the grouping of 138
        // 0000 0001.
        assertEquals("138 0", text(login, R.id.login_txt_phone));
        expect(login, PHONE, R.id.login_txt_login, "请输入密码");
        // a phone the licence data does not know
        type(login, R.id.login_txt_phone, "13600000000");
        type(login, R.id.login_txt_password, "123456");
        click(login, R.id.login_txt_login);
        toast("您还未开通！");
        assertNull(shadowOf(login).getNextStartedActivity());

        click(login, R.id.login_txt_hint);
        // In code mode the same empty phone gets a different message than in password mode.
        expect(login, "", R.id.login_txt_login, "手机号码无效，请重新输入!");
        expect(login, PHONE, R.id.login_txt_login, "请先获取验证码");
        // Seven digits are refused by the send-code button.
        expect(login, "1380000", R.id.login_txt_hqyzm, "请输入正确的手机号码");
        type(login, R.id.login_txt_phone, PHONE);
        click(login, R.id.login_txt_hqyzm);
        toast("已发送");
        type(login, R.id.login_txt_yzm, "0");
        click(login, R.id.login_txt_login);
        // The wrong code is reported in an alert, not in a toast.
        assertEquals("输入的验证码不对", dialog());
    }

    @Test
    public void validLicenceGoesOnToMainWithTheUserDataStored() throws Exception {
        // Counts the device rows first, so a newly added row can be detected later.
        int devices = Backend.rows("devices").size();
        LoginActivity login = refused("000000");
        login.onGetLoginInitSuccess(licence(PHONE, "365"), "");
        // The wrong password still reaches the payment screen; the credentials fail only after the
        // licence is granted.
        toast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());

        login = refused("123456");
        login.onGetLoginInitSuccess(licence(PHONE, "365"), "");
        assertEquals("main", next(login, MainActivity.class).getStringExtra("to"));
        assertTrue(login.isFinishing());
        // Stores the user's unit code, the user list, the formatted phone, the day count, the type
        // and the server address.
        assertEquals("A001", StrUtils.getUserDataXX("DWDM", app));
        assertEquals("张伟", ((JSONObject) Myappliaction.getUser_date().get(0)).getString("XM"));
        assertEquals("138 0000 0001", tsp.getUsername_tt());
        assertEquals("365", tsp.getYxts());
        assertEquals("希乐", tsp.getType());
        assertEquals("http://backend.example/mob/", URLinterface.getURL());
        // the server's time and the device record
        Backend.idleUntil(() -> Myappliaction.getTime_date() != null && Backend.rows("devices").size() > devices);
        List<Map<String, String>> rows = Backend.rows("devices");
        // The newest row belongs to this phone and this agent code.
        assertEquals(PHONE, rows.get(rows.size() - 1).get("lxfs"));
        assertEquals("A001", rows.get(rows.size() - 1).get("agent_code"));

        // the next start fills in the stored account and logs in by itself, and the licence refuses again
        LoginActivity again = open(LoginActivity.class, null);
        assertEquals("138 0000 0001", text(again, R.id.login_txt_phone));
        next(again, PayPaymentActivity.class);
    }

    @Test
    public void fewDaysLeftOfferRenewalThenGoOn() throws Exception {
        LoginActivity login = refused("123456");
        login.onGetLoginInitSuccess(licence(PHONE, "5"), "");
        // Five remaining days leads to the renewal screen instead of MainActivity.
        Intent intent = next(login, RenewalActivity.class);
        RenewalActivity renewal = open(RenewalActivity.class, intent);
        assertEquals("您的软件使用期还剩5天，请及时续费", text(renewal, R.id.renew_text));
        click(renewal, R.id.renewal_upload);
        // The renewal upload fails, like the payment request does.
        toast("请求失败请重新提交！");

        click(renewal, R.id.go_on_use);
        // "Go on" ends the renewal screen with result code 18; passing that result back to login
        // continues on to MainActivity.
        assertEquals(18, shadowOf(renewal).getResultCode());
        shadowOf(login).receiveResult(intent, 18, null);
        next(login, MainActivity.class);
    }

    @Test
    public void quickLoginTakesTheRememberedAccountThroughTheCodeScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.phone_login);
        next(login, LoginPhoneActivity.class);
        // Opening quick login finishes the login screen.
        assertTrue(login.isFinishing());
        LoginPhoneActivity quick = open(LoginPhoneActivity.class, null);
        assertEquals(View.GONE, quick.findViewById(R.id.ll_user_info).getVisibility());
        type(quick, R.id.et_phone, PHONE);
        click(quick, QUICK);
        // With no saved account, the user info stays hidden and submitting asks for a password
        // login first.
        toast("请先使用密码登录");

        Backend.signIn(app, PHONE);
        quick = open(LoginPhoneActivity.class, null);
        // Once signIn has stored an account, the screen shows the shop name and a masked phone.
        assertEquals("张伟卫浴店  138****0001", text(quick, R.id.tv_user_info));
        click(quick, QUICK);
        next(quick, PayPaymentActivity.class);
        quick.onLoginInit(licence(PHONE, "365"));
        // A valid licence leads to the code screen, with the shop name passed as "name".
        Intent intent = next(quick, LoginVerificationCodeActivity.class);
        assertEquals("张伟卫浴店", intent.getStringExtra("name"));

        int devices = Backend.rows("devices").size();
        LoginVerificationCodeActivity code = open(LoginVerificationCodeActivity.class, intent);
        assertEquals("请输入138****0001的验证码", text(code, R.id.tv_phone));
        // The code screen masks the phone and sends a code as soon as it opens.
        toast("验证码已发送");
        type(code, R.id.et_code, "000000");
        click(code, QUICK);
        // A wrong code gets a toast and the user stays on the screen.
        toast("请输入正确的验证码");
        type(code, R.id.et_code, Backend.code(PHONE));
        click(code, QUICK);
        next(code, MainActivity.class);
        // A correct code reaches MainActivity and adds a device row.
        Backend.idleUntil(() -> Backend.rows("devices").size() > devices);
    }
}
