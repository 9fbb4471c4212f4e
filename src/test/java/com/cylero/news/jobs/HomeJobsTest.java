/*
 * Signs in as a store, a manager and a dealer, opens the main screen and checks the home page each
 * one gets. For the store these are the month task, balance, recently bought products, offers and
 * where each panel leads. For the manager they are three ranking tabs limited to the manager's own
 * stores; for the dealer, the banner's links. Unread notices are shown one dialog at a time. The
 * next helper consumes the next started screen and the list helper waits for a list's first rows,
 * so each check sees only its own start and loaded data.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Ui.text;
import static com.cylero.news.testsupport.Ui.texts;
import static com.cylero.news.jobs.MainJobsTest.idle;
import static com.cylero.news.jobs.MainJobsTest.item;
import static com.cylero.news.jobs.MainJobsTest.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.BalanceActivity;
import com.cylero.news.ui.activity.BrowserActivity;
import com.cylero.news.ui.activity.FavorableActivity;
import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.ui.activity.NewsListActivity;
import com.cylero.news.ui.activity.NoPlacedActivity;
import com.cylero.news.ui.activity.ProductMostActivity;
import com.cylero.news.ui.activity.UnsalableActivity;
import com.cylero.news.ui.fragment.HomeFragment;
import com.cylero.news.ui.fragment.HuikuanPhFragment;
import com.cylero.news.ui.fragment.XiaoliangPhFragment;
import com.cylero.news.ui.fragment.XiaoshouPhFragment;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.tabs.TabLayout;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home page: month task, recent products, offers, rankings, banner and unread notices, as each role sees them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static String next(Activity activity) {
        // Consumes the started intent, so a second call sees only a later start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Waits for both an adapter and a first row, since the list stays empty until the
        // backend's reply is bound.
        Backend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void storeSeesItsMonthTaskRecentProductsAndOffers() {
        MainActivity main = main("13800000004");
        // The task texts come from the backend, so the wait comes before reading them.
        Backend.idleUntil(() -> text(main, R.id.tv_khrw).startsWith("考核任务"));
        assertEquals("考核任务:¥5000.00", text(main, R.id.tv_khrw));
        assertEquals("已完成:¥0.00", text(main, R.id.tv_ywacrw));
        // Nothing is done yet against 5000.00, so the rate is 0%.
        assertEquals("完成率:0%", text(main, R.id.tv_wanchenglu));
        assertEquals("3520.50", text(main, R.id.tv_zddm_ye));
        // The manager's panel stays hidden for a store.
        assertEquals(View.GONE, main.findViewById(R.id.ll_qyjl_info).getVisibility());

        RecyclerView soon = list(main, R.id.rc_product_soon);
        // 陈静's products from her orders, the latest bought first: 不锈钢地漏 today (6) and on 2024-06-08 (2)
        assertEquals(3, soon.getAdapter().getItemCount());
        assertEquals("0天前买过", ((TextView) item(soon, 0).findViewById(R.id.tv_date)).getText().toString());
        // 已售8 sums the latest product's two orders, 6 and 2.
        assertEquals("已售8", ((TextView) item(soon, 0).findViewById(R.id.tv_yishou)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_zjgm).getVisibility());
        // the most-bought panel shows only above 15 products, with its 更多 (tv_most, tapped below)
        list(main, R.id.rc_product_most);
        assertTrue(main.findViewById(R.id.tv_most).isShown());

        RecyclerView offers = list(main, R.id.rc_favorable);
        assertEquals(2, offers.getAdapter().getItemCount());
        // Tapping the first offer starts FavorableActivity for that offer.
        item(offers, 0).performClick();
        Intent offer = shadowOf(main).getNextStartedActivity();
        FavorableActivity favorable = Robolectric.buildActivity(FavorableActivity.class, offer).setup().get();
        assertEquals("活动编号:HD2024001", text(favorable, R.id.tv_code));
        assertEquals("截止时间:2024-06-18", text(favorable, R.id.tv_date));
        assertEquals("618 花洒特价", favorable.getTitle().toString());

        // Parallel arrays: a click on each panel must start the screen at the same index. next()
        // consumes each start, so the checks stay paired.
        int[] panels = {R.id.ll_zddm_info, R.id.ll_noplaced, R.id.ll_zhixiao, R.id.tv_most, R.id.img_news};
        Class<?>[] screens = {BalanceActivity.class, NoPlacedActivity.class, UnsalableActivity.class, ProductMostActivity.class, NewsListActivity.class};
        for (int i = 0; i < panels.length; i++) {
            MineJobsTest.click(main, panels[i]);
            assertEquals(screens[i].getName(), next(main));
        }
    }

    @Test
    public void managerSeesTheRankingsOfOwnStores() {
        MainActivity main = main("13800000005");
        Backend.idleUntil(() -> text(main, R.id.tv_yuerenwu).startsWith("¥"));
        assertEquals("¥5000.00", text(main, R.id.tv_yuerenwu));
        assertEquals("0%", text(main, R.id.tv_qyjl_wcl));
        // For a manager the rankings show and the store balance panel is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_ph).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_zddm_info).getVisibility());

        // The home page is taken to be the first fragment of the main screen.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        Class<?>[] pages = {XiaoshouPhFragment.class, HuikuanPhFragment.class, XiaoliangPhFragment.class};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // The pages of ViewPager2's FragmentStateAdapter are tagged "f" plus their position,
            // in the home fragment's own fragment manager.
            Fragment page = home.getChildFragmentManager().findFragmentByTag("f" + i);
            assertEquals(pages[i], page.getClass());
            RecyclerView ranks = page.getView().findViewById(R.id.rc_list);
            Backend.idleUntil(() -> ranks.getAdapter().getItemCount() > 0);
            // only the stores of this manager (刘洋), not 李娜's
            assertEquals(1, ranks.getAdapter().getItemCount());
            assertEquals("陈静卫浴专卖", ((TextView) item(ranks, 0).findViewById(R.id.item_cxl_name)).getText().toString());
            // this month (the first chip) holds the store's order and remittance dated today
            Backend.idleUntil(() -> texts(item(ranks, 0)).contains("进货额:  273.00|回款额:  500.00|"));
        }
    }

    @Test
    public void bannerOpensItsLinkAndAnEmptyLinkStays() {
        MainActivity main = main("13800000001");
        // The banner's first child is its ViewPager2, whose first child is the RecyclerView that
        // holds the images.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        Backend.idleUntil(() -> pager.getAdapter() != null);
        RecyclerView images = (RecyclerView) pager.getChildAt(0);
        assertEquals(2, images.getAdapter().getItemCount());
        item(images, 0).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), link.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, link).setup().get();
        WebView page = browser.findViewById(R.id.wv_browser);
        assertEquals("http://backend.example/mob/display?proname=huodong/618.html", shadowOf(page).getLastLoadedUrl());
        item(images, 1).performClick();
        // The second image has an empty link, so tapping it starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unreadNoticesShowOneAtATimeUntilRead() {
        // cancel leaves the app, and the notice stays unread
        MainActivity first = main("13800000004");
        notice(first, "恒温花洒套装上市").findViewById(R.id.dialog_qrsk_btn_cancel).performClick();
        // Cancelling the notice finishes the main screen.
        assertTrue(first.isFinishing());

        // Opening again with the same phone shows the same notice, since it stayed unread.
        MainActivity main = main("13800000004");
        notice(main, "恒温花洒套装上市").findViewById(R.id.dialog_qrsk_btn_determine).performClick();
        // Confirming the first notice brings up the second one.
        notice(main, "5月1日至5日放假").findViewById(R.id.dialog_qrsk_btn_determine).performClick();
        // Waits until the backend holds no unread rows for agent A003.
        Backend.idleUntil(() -> Backend.rows("notice_unread").stream().noneMatch(r -> r.get("agent_code").equals("A003")));
        idle();
        // Once both notices are read, no notice dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static Dialog notice(MainActivity main, String content) {
        // Polls the latest dialog. Only a showing dialog with the content web view counts, and its
        // loaded HTML must hold this text, so an earlier notice still on screen does not match.
        Backend.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            WebView web = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialog_qrsk_content_web);
            return web != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(content);
        });
        return ShadowDialog.getLatestDialog();
    }
}
