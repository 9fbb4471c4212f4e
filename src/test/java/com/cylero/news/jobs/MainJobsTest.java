/*
 * Drives MainActivity after a sign-in: switching the bottom tabs, reading the server menu on the
 * home page and on MoreMenuActivity, and clicking entries to see which screen each one starts.
 * Entries that need a code are raised through StartWindow.getMenuName, which shows an input
 * dialog; answer fills in that latest dialog and confirms it. Rows are read through item, which
 * scrolls and idles so that the row's view holder exists. Each test signs in with a phone whose
 * role decides the menu.
 */
package com.cylero.news.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.model.FhsqListModel;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.FhsqPostedActivity;
import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.ui.activity.MoreMenuActivity;
import com.cylero.news.ui.activity.ProductsQueryActivity;
import com.cylero.news.ui.activity.WuliuActivity;
import com.cylero.news.ui.activity.YjfkActivity;
import com.cylero.news.ui.fragment.HomeFragment;
import com.cylero.news.ui.fragment.MineFragment;
import com.cylero.news.ui.fragment.ShopFragment;
import com.cylero.news.utils.RxSPTool;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.menu.MenuModel;
import com.menu.StartWindow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hub after login: MainActivity's three tabs and the home menu from the server, each entry opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Signs in first and only then builds the activity through setup, so the screen is created
     * with that phone's session in place.
     */
    static MainActivity main(String phone) {
        Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        // Four steps of 50 ms move the main looper's clock forward 200 ms, running the posts that
        // are due in that time, such as fragment transactions and RecyclerView layout.
        for (int i = 0; i < 4; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls to it and idles first; without that, a far row such as the 29th of the full
        // menu would throw.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the tv_name texts in adapter order, going through item so that each row is bound
     * before it is read.
     */
    static List<String> names(RecyclerView menu) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            names.add(((TextView) item(menu, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    static RecyclerView menu(Activity activity) {
        // MoreMenuActivity holds its menu in rc_menu, and the home page holds it in home_recy. The
        // wait for at least one row covers the menu that comes from the server.
        RecyclerView menu = activity.findViewById(activity instanceof MoreMenuActivity ? R.id.rc_menu : R.id.home_recy);
        Backend.idleUntil(() -> menu.getAdapter().getItemCount() > 0);
        return menu;
    }

    // types into the input dialog a menu entry shows and confirms
    static void answer(String text) {
        // The latest dialog is taken, so answer has to follow straight after the getMenuName call
        // that raised it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(text);
        dialog.findViewById(R.id.tv_input_confirm).performClick();
    }

    @Test
    public void bottomBarSwitchesHomeCartAndMine() {
        MainActivity main = main("13800000001");
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        // Before any switch, only the home fragment exists, at index 0.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeFragment);
        // Shop and mine are each added on their first selection, so the list grows to three in the
        // order home, shop, mine.
        bar.setSelectedItemId(R.id.nav_shop);
        bar.setSelectedItemId(R.id.nav_mine);
        idle();
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        assertEquals(3, shown.size());
        assertTrue(shown.get(1) instanceof ShopFragment && shown.get(2) instanceof MineFragment);
        // Switching hides the fragments rather than removing them: only the selected one is
        // visible.
        assertTrue(home.isHidden() && shown.get(1).isHidden() && !shown.get(2).isHidden());
        bar.setSelectedItemId(R.id.nav_home);
        idle();
        assertFalse(home.isHidden());
        assertTrue(shown.get(2).isHidden());
        // Going back home reuses the hidden fragment, so no fourth fragment is added.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void homeShowsSevenEntriesAndMoreOpensTheWholeMenu() {
        MainActivity main = main("13800000001");
        RecyclerView menu = menu(main);
        // Seven entries from the server, with 更多 added at index 7.
        assertEquals(List.of("产品查询", "订单汇总", "发货申请", "提交发货申请", "发货确认", "物流信息", "售后申请", "更多"), names(menu));
        item(menu, 0).performClick();
        assertEquals(ProductsQueryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        item(menu, 7).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        // 更多 passes the whole menu as a serializable MenuModel under "data", with 29 rows, while
        // the home page shows only seven of them.
        assertEquals(29, ((MenuModel) more.getSerializableExtra("data")).getRows().size());
        MoreMenuActivity all = Robolectric.buildActivity(MoreMenuActivity.class, more).setup().get();
        RecyclerView rows = menu(all);
        assertEquals(29, rows.getAdapter().getItemCount());
        // The entry is found by its name, so its position in the full menu can change without
        // breaking the test.
        int feedback = names(rows).indexOf("意见反馈");
        item(rows, feedback).performClick();
        assertEquals(YjfkActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entriesFollowTheRole() {
        MainActivity main = main("13800000005");
        assertEquals(List.of("产品查询", "订单汇总", "余额查询", "回款排行", "畅销查询", "回款查询", "补贴查询", "更多"), names(menu(main)));
        // The role is stored under the preference key "yhz" as a side effect of loading the menu.
        assertEquals("区域经理", RxSPTool.getString(main, "yhz"));

        main = main("13800000004");
        assertFalse(names(menu(main)).contains("回款排行"));
        assertEquals("否", RxSPTool.getString(main, "is_fq"));

        // 服务专员 and 安装工: the service entries, then the common ones
        for (String phone : new String[]{"13700000010", "13700000012"}) {
            List<String> names = names(menu(main(phone)));
            // For both service roles, the four service entries lead the menu.
            assertEquals(List.of("清洗单", "维修单", "驳回的安装单", "扫码安装"), names.subList(0, 4));
            assertTrue(names.containsAll(List.of("安装网点", "新闻详情", "更多")));
        }
    }

    @Test
    public void entriesThatAskForACodeOpenTheirScreenWithIt() {
        MainActivity main = main("13800000004");
        StartWindow.getMenuName("1007", main);
        answer("XS20240602005");
        Intent wuliu = shadowOf(main).getNextStartedActivity();
        assertEquals(WuliuActivity.class.getName(), wuliu.getComponent().getClassName());
        // The typed code reaches the screen unchanged as "back_code".
        assertEquals("XS20240602005", wuliu.getStringExtra("back_code"));

        StartWindow.getMenuName("5001", main);
        // The spaces around the code are trimmed before it is passed as "newsid".
        answer(" N002 ");
        assertEquals("N002", shadowOf(main).getNextStartedActivity().getStringExtra("newsid"));

        // the shipping request is looked up by its code first, and handed over found
        StartWindow.getMenuName("1004", main);
        answer("FH20240603001");
        // The lookup answers asynchronously, so the test waits until an activity has been started
        // before taking it.
        Backend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent posted = shadowOf(main).getNextStartedActivity();
        assertEquals(FhsqPostedActivity.class.getName(), posted.getComponent().getClassName());
        assertEquals("恒温花洒套装", ((FhsqListModel.RowsBean) posted.getParcelableExtra("data")).getProduct_name());
    }

    @Test
    public void unknownCodesAndEntriesOnlyToast() {
        MainActivity main = main("13800000004");
        StartWindow.getMenuName("1004", main);
        answer("FH-NONE");
        // An unknown request code is only known after the backend answers, hence the wait.
        Backend.idleUntil(() -> "未查询到数据".equals(ShadowToast.getTextOfLatestToast()));
        StartWindow.getMenuName("2009", main);
        // Input that is only spaces counts as empty, and the toast is raised at once, without a
        // backend call.
        answer("   ");
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        StartWindow.getMenuName("9998", main);
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        // None of the three cases started a screen, so the queue of started activities is still
        // empty.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
