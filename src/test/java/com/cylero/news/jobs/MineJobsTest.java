/*
 * Exercises the 我的 tab of MainActivity, which mine reaches by signing in and selecting nav_mine.
 * Store accounts see their data, counts, balance and pickup address once the backend answers, and
 * each entry starts its screen. Other accounts see fewer sections. Screens started from the tab
 * are built separately, and their results are handed back to MainActivity by hand through
 * receiveResult, which drives logout and the reload of notification phones. Phone changes are
 * checked both on screen and in the backend row that wxPhones reads.
 */
package com.cylero.news.jobs;

import static com.cylero.news.jobs.HomeJobsTest.next;
import static com.cylero.news.testsupport.Ui.text;
import static com.cylero.news.jobs.MainJobsTest.idle;
import static com.cylero.news.jobs.MainJobsTest.item;
import static com.cylero.news.jobs.MainJobsTest.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.model.AddressListModel;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.aclook.MiArchivesDetialActivity;
import com.cylero.news.ui.activity.AddwxPhoneActivity;
import com.cylero.news.ui.activity.BalanceActivity;
import com.cylero.news.ui.activity.DjqListActivity;
import com.cylero.news.ui.activity.LoginActivity;
import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.ui.activity.OrderQueryActivity;
import com.cylero.news.ui.activity.RenewalActivity;
import com.cylero.news.ui.activity.SettingActivity;
import com.cylero.news.ui.activity.newactivity.SelectAddressActivity;
import com.cylero.news.utils.TusSharedPreference;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的: the user's data, counts and the entries it opens, notification phones, pickup address, logout. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    static MainActivity mine(String phone) {
        MainActivity main = main(phone);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_mine);
        idle();
        return main;
    }

    // butterknife's click listeners take one click per main-looper turn
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String wxPhones() {
        // The stored phones for dealer A003 are one comma-separated string, such as
        // "first,second".
        return Backend.row("wxphones", "agent_code", "A003").get("agent_tel");
    }

    @Test
    public void storeSeesItsDataCountsAndEntries() {
        MainActivity main = mine("13800000004");
        // Points, address and the pending-review badge load asynchronously, so the test waits
        // until all three are filled before checking any field.
        Backend.idleUntil(() -> text(main, R.id.tv_jf).length() > 0 && text(main, R.id.tv_address).length() > 0
                && main.findViewById(R.id.tv_dsh_num).getVisibility() == View.VISIBLE);
        assertEquals("陈静", text(main, R.id.main_avatar_name));
        assertEquals("A003", text(main, R.id.wd_dpbm));
        assertEquals("陈静卫浴专卖", text(main, R.id.tv_agent));
        assertEquals("软件使用有效期截止:2027-12-31", text(main, R.id.tv_endate));
        // points summed (+120 +200 -50), one coupon, the balance
        assertEquals("270", text(main, R.id.tv_jf));
        assertEquals("1", text(main, R.id.tv_djq_count));
        assertEquals("3520.50", text(main, R.id.tv_yue));
        assertEquals("1", text(main, R.id.tv_dsh_num));
        assertEquals("3", text(main, R.id.tv_yfh));
        // Only the pending-review badge is shown here; the unshipped badge stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_dfh).getVisibility());
        assertEquals("广东省中山市东区兴中道8号", text(main, R.id.tv_address));

        click(main, R.id.ll_daifahuo);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderQueryActivity.class.getName(), orders.getComponent().getClassName());
        // The unshipped entry opens the order query with its filter passed as "type".
        assertEquals("待发货", orders.getStringExtra("type"));
        click(main, R.id.main_shop_setting);
        Intent archive = shadowOf(main).getNextStartedActivity();
        assertEquals(MiArchivesDetialActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals("A003", archive.getStringExtra("agent_code"));
        // The dealer archive is built from the intent it was given, and the test waits for its
        // repaid amount to appear.
        FinanceJobs.waitFor(Robolectric.buildActivity(MiArchivesDetialActivity.class, archive).setup().get(), "回款额:  2500.00");
        click(main, R.id.ll_pay);
        Intent renewal = shadowOf(main).getNextStartedActivity();
        assertEquals(RenewalActivity.class.getName(), renewal.getComponent().getClassName());
        // The renewal screen gets the validity as a day count in "time".
        assertEquals("365", renewal.getStringExtra("time"));
        // entries and screens are paired by index, so both arrays must keep the same order and
        // length.
        int[] entries = {R.id.ll_djq, R.id.ll_cye, R.id.stb_address, R.id.img_setting};
        Class<?>[] screens = {DjqListActivity.class, BalanceActivity.class, SelectAddressActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), next(main));
        }
        // the coupons counted are the ones 店家券 lists
        DjqListActivity coupons = Robolectric.buildActivity(DjqListActivity.class).setup().get();
        // The single coupon listed matches the count of 1 shown on the tab.
        assertEquals(1, HomeJobsTest.list(coupons, R.id.rc_list).getAdapter().getItemCount());
        click(main, R.id.tv_call_kfrx);
        // The hotline asks for confirmation first, and only the confirm button starts the dial
        // intent with a tel: URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        assertEquals("tel:400-800-1234", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlyStoresAndServiceStaffSeeTheShopSections() {
        MainActivity main = mine("13800000001");
        // None of these three sections is shown for this account.
        for (int id : new int[]{R.id.ll_user_info, R.id.ll_order, R.id.ll_wx_phone}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        // the pickup address stays while the brand does not allow shipping addresses ("可以")
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_address_setting).getVisibility());
        click(main, R.id.main_shop_setting);
        // For this account the shop-settings entry starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // 服务专员 sees them as a store does, with its dealer's balance as 账户余额 shows it (BalanceJobsTest)
        MainActivity staff = mine("13700000010");
        assertEquals(View.VISIBLE, staff.findViewById(R.id.ll_user_info).getVisibility());
        // The balance is read only after the points have loaded, because they arrive from the same
        // asynchronous load.
        Backend.idleUntil(() -> text(staff, R.id.tv_jf).length() > 0);
        assertEquals("14200.50", text(staff, R.id.tv_yue));
    }

    @Test
    public void logoutClearsThePasswordAndOpensLogin() {
        MainActivity main = mine("13800000004");
        click(main, R.id.img_setting);
        Intent setting = shadowOf(main).getNextStartedActivity();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        screen.findViewById(R.id.tv_logout).performClick();
        // Logout finishes the settings screen with a result code, and MainActivity acts on that
        // result.
        assertTrue(screen.isFinishing());
        // Separately built activities do not pass results to each other, so the settings result is
        // delivered to MainActivity by hand; it then starts login.
        shadowOf(main).receiveResult(setting, shadowOf(screen).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(), next(main));
        // The stored password is emptied, not kept for the next sign-in.
        assertEquals("", new TusSharedPreference(main).getPassword());
    }

    @Test
    public void notificationPhonesAreAddedAndDeletedButOneStays() {
        MainActivity main = mine("13800000004");
        // The counter shows the stored phones against a limit of three.
        Backend.idleUntil(() -> text(main, R.id.tv_number).equals("(1/3)"));
        click(main, R.id.tv_add_wxphone);
        Intent add = shadowOf(main).getNextStartedActivity();
        AddwxPhoneActivity screen = Robolectric.buildActivity(AddwxPhoneActivity.class, add).setup().get();
        assertEquals("已添加1/3个号码", text(screen, R.id.tv_number));
        EditText phone = screen.findViewById(R.id.et_phone);
        phone.setText("1391111");
        // A seven-digit number is refused locally with a toast, without any backend call.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13911112222");
        screen.findViewById(R.id.tv_submit).performClick();
        // The screen finishes only after the backend has saved the new phone, which is appended to
        // the comma-separated list.
        Backend.idleUntil(screen::isFinishing);
        assertEquals("13800000004,13911112222", wxPhones());

        // Handing the add screen's result back makes the tab reload, so the counter moves to
        // (2/3).
        shadowOf(main).receiveResult(add, shadowOf(screen).getResultCode(), null);
        Backend.idleUntil(() -> text(main, R.id.tv_number).equals("(2/3)"));
        assertEquals("13911112222", text(main, R.id.tv_wxphone2));

        click(main, R.id.img_delete_phone1);
        // Deleting needs the dialog's confirm button. The remaining phone then moves up into the
        // first slot.
        ShadowDialog.getLatestDialog().findViewById(R.id.jt_pos).performClick();
        Backend.idleUntil(() -> text(main, R.id.tv_number).equals("(1/3)"));
        assertEquals("13911112222", wxPhones());
        assertEquals("13911112222", text(main, R.id.tv_wxphone1));

        click(main, R.id.img_delete_phone1);
        ShadowDialog.getLatestDialog().findViewById(R.id.jt_pos).performClick();
        // Deleting the last phone raises a second dialog that refuses, and the stored list is
        // unchanged.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("厂家要求必须保留一个联系电话", ((TextView) refused.findViewById(R.id.tv_message_message)).getText().toString());
        assertEquals("13911112222", wxPhones());
    }

    @Test
    public void addressListAddsAndHandsBackTheChosenAddress() {
        // The address list needs only a signed-in session, not MainActivity.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000004");
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        RecyclerView list = HomeJobsTest.list(screen, R.id.rc_list);
        int before = list.getAdapter().getItemCount();
        // A row reads name, two spaces, phone, a line break, then the full address.
        assertEquals("陈静  13800000004\n广东省中山市东区兴中道8号", ((TextView) item(list, 0)).getText().toString());

        // The title bar's right action starts the address-entry screen, whose reply is then given
        // by hand as RESULT_OK with the new fields.
        screen.onRightClick(null);
        Intent get = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(get, Activity.RESULT_OK, new Intent().putExtra("name", "王芳").putExtra("phone", "13700000009")
                .putExtra("province", "广东省").putExtra("city", "中山市").putExtra("area", "石岐区").putExtra("address", "孙文西路1号"));
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == before + 1);
        Map<String, String> added = Backend.row("addresses", "jsrdh", "13700000009");
        assertEquals("王芳", added.get("jsr"));
        // The short address stored is province, city and area joined with no separator.
        assertEquals("广东省中山市石岐区", added.get("shdzjc"));

        // The new address is appended last, at index before, and picking it returns RESULT_OK with
        // the row under "model".
        item(list, before).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("孙文西路1号", ((AddressListModel.RowsBean) shadowOf(screen).getResultIntent().getParcelableExtra("model")).getShdz());
    }
}
