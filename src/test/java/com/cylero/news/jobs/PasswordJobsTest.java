/*
 * Tests the forgotten-password reset and the password change, both against one user from the
 * backend's data. The reset walks the phone and code checks in order: an empty number, a malformed
 * one, an unknown one, then the right one. It then tries a wrong code and mismatched passwords
 * before succeeding. The change runs from the home menu. Both tests read the stored password back
 * from the users table and the shared preferences.
 */
package com.cylero.news.jobs;

import static com.cylero.news.jobs.LoginSteps.click;
import static com.cylero.news.jobs.LoginSteps.next;
import static com.cylero.news.jobs.LoginSteps.open;
import static com.cylero.news.testsupport.Ui.text;
import static com.cylero.news.jobs.LoginSteps.toast;
import static com.cylero.news.jobs.LoginSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.LoginActivity;
import com.cylero.news.ui.activity.PassWordActivity;
import com.cylero.news.ui.activity.PasswordForgetActivity;
import com.cylero.news.utils.TusSharedPreference;
import com.example.cyleRoBao.PlaceOrder.R;
import com.menu.StartWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5 of [G]: forgotten password and password change; both work on the data file's own user 13900000004. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {
    private static final String PHONE = "13900000004";
    /**
     * CODE is the view id clicked to ask for an SMS code, whose text becomes the resend countdown.
     * COMMIT is the id clicked to submit the reset.
     */
    private static final int CODE = com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Spinner_DropDown;
    private static final int COMMIT = com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body2;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // No sign-in for the forgotten-password test; the change test signs in itself before
        // opening the menu.
        Backend.start();
    }

    private static String password() {
        // Reads PASSWORD from the users row whose LXFS column is the test's phone.
        return Backend.row("users", "LXFS", PHONE).get("PASSWORD");
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_cz_pwd).performClick();
        PasswordForgetActivity forget = open(PasswordForgetActivity.class, next(login, PasswordForgetActivity.class));
        click(forget, CODE);
        toast("请输入手机号码");
        // Ten digits: the number is rejected before any code is asked for.
        type(forget, R.id.et_password_forget_phone, "1390000000");
        click(forget, CODE);
        toast("手机号输入不正确");
        // A well-formed number with no user behind it gets a dialog from the backend's answer
        // instead of a code.
        type(forget, R.id.et_password_forget_phone, "13600000000");
        click(forget, CODE);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("你还未开通", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString());

        type(forget, R.id.et_password_forget_phone, PHONE);
        click(forget, CODE);
        toast("验证码已发送");
        assertEquals("60秒后重发", text(forget, CODE));
        // A code other than the one the backend sent is refused, so the passwords are not yet
        // changed.
        type(forget, R.id.et_password_forget_code, "0000");
        type(forget, R.id.et_password_reset_password1, "246810");
        type(forget, R.id.et_password_reset_password2, "246810");
        click(forget, COMMIT);
        toast("验证码错误，请检查输入");
        // Backend.code returns the code sent to this phone.
        type(forget, R.id.et_password_forget_code, Backend.code(PHONE));
        type(forget, R.id.et_password_reset_password2, "24681");
        click(forget, COMMIT);
        toast("两次密码输入不一致，请重新输入");
        type(forget, R.id.et_password_reset_password2, "246810");
        click(forget, COMMIT);
        // A successful reset returns to the login screen. The new password is stored, the phone is
        // kept as the saved username, and the saved password is cleared.
        next(forget, LoginActivity.class);
        assertEquals("246810", password());
        assertEquals(PHONE, new TusSharedPreference(app).getUsername());
        assertEquals("", new TusSharedPreference(app).getPassword());
    }

    @Test
    public void passwordIsChangedFromTheHomeMenu() {
        Backend.signIn(app, PHONE);
        Activity home = open(Activity.class, null);
        // Menu entry "5003" opens the password change screen from a plain activity.
        StartWindow.getMenuName("5003", home);
        PassWordActivity change = open(PassWordActivity.class, next(home, PassWordActivity.class));
        click(change, R.id.queding_xiugai);
        toast("请输入新密码");
        type(change, R.id.editText_xinmima, "135790");
        type(change, R.id.editText_chongfu_xinmima, "13579");
        click(change, R.id.queding_xiugai);
        toast("两次密码输入不一致，请重新输入");
        type(change, R.id.editText_chongfu_xinmima, "135790");
        click(change, R.id.queding_xiugai);
        toast("修改成功");
        assertTrue(change.isFinishing());
        assertEquals("135790", password());
        // The change is written to the backend and to the saved login, so the new password is used
        // from then on.
        assertEquals("135790", new TusSharedPreference(app).getPassword());
    }
}
