/*
 * Tests the check screens (best sellers, remittances, subsidies and a store's archive) against the
 * test backend. Filters change through popups: a bar is clicked, and the popup is taken from the
 * application shadow's latest PopupWindow. Items or dates are then picked in it and its confirm is
 * clicked, after which the test waits for the list and the totals line to change. Expected texts
 * come from the seeded backend data, so each count and sum below can be checked by adding up the
 * rows listed with it.
 */
package com.cylero.news.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.aclook.CheckBestActivity;
import com.cylero.news.ui.aclook.CheckReturnActivity;
import com.cylero.news.ui.aclook.CheckSubsidyActivity;
import com.cylero.news.ui.aclook.MiArchivesDetialActivity;
import com.cylero.news.ui.activity.Quickly_Search;
import com.cylero.news.ui.activity.XiaoliangMxActivity;
import com.example.cyleRoBao.PlaceOrder.R;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The checks by date and filter: best sellers, remittances (回款), subsidies, and a store's archive. */
public class ChecksJobsTest extends FinanceJobs {
    // the hidden ids the given bindings put on the filter bars
    static final int RETURN_MANAGER = com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar;
    static final int RETURN_DATES = com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_TabBar;
    static final int RETURN_SEARCH = com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
    static final int SUBSIDY_TYPE = com.qd.testcodeobfuscation.R.style.Theme_AppCompat_DialogWhenLarge;
    static final int SUBSIDY_DATES = com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_Dialog;
    static final int SUBSIDY_SEARCH = com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_DialogWhenLarge;

    /** The filter popup the last click opened. */
    static View popup() {
        // Fails at once if the latest popup isn't showing, so a click that opened nothing is
        // caught here and not at a later null view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    static void clickItem(int list, int position) {
        AbsListView view = popup().findViewById(list);
        // Builds the item view from the adapter and passes the position as both position and id,
        // the arguments AbsListView's item listener receives, without needing a laid-out child.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    static void pickDates(int start, int end, int confirm, String from, String to) {
        // popup() is fetched again for each step, so every step also checks that the popup is
        // still showing.
        pickDate(popup().findViewById(start), from);
        pickDate(popup().findViewById(end), to);
        popup().findViewById(confirm).performClick();
    }

    @Test
    public void bestSellersOverPickedDatesSortedAndByProductType() {
        CheckBestActivity best = open(CheckBestActivity.class);
        // this month: the lines of what other tests ordered, if any
        Backend.idleUntil(() -> shown(best).contains("暂无数据") || shown(best).contains("没有更多数据"));
        best.findViewById(R.id.cxh_riqi).performClick();
        pickDates(R.id.dialog_cxh_start, R.id.dialog_cxh_end, R.id.dialog_cxh_quedingTxt, "2024-05-01", "2024-05-31");
        // 38 = 34 + 1 + 3 ordered and 33 = 32 + 1 + 0 shipped across the three products.
        waitFor(best, "共计3款   应发数:38,实发数:33|", "面盆龙头|CY-205|应发:34\n实发:32|恒温花洒套装|CY-101|应发:1\n实发:1|不锈钢地漏|CY-310|");
        assertTrue(shown(best).contains("统计周期: 2024-05-01到2024-05-31|2024-05-01~2024-05-31|"));

        best.findViewById(R.id.cxh_paixu).performClick();
        // Position 1 is the order 销售额从低到高, as the label checked below shows.
        clickItem(R.id.dialog_cxh_px, 1);
        popup().findViewById(R.id.dialog_cxh_quedingTxt).performClick();
        waitFor(best, "不锈钢地漏|CY-310|应发:3\n实发:0|恒温花洒套装|CY-101|应发:1\n实发:1|面盆龙头|");
        assertTrue(shown(best).contains("销售额从低到高|"));

        best.findViewById(R.id.cxh_cplx).performClick();
        // Picking type position 3 reloads the popup's sub-type list; the wait is for those
        // sub-types before the first one is picked.
        clickItem(R.id.dialog_cxh_lx, 3);
        Backend.idleUntil(() -> shown(popup()).contains("马桶|地漏|地漏|"));
        clickItem(R.id.dialog_cxh_xl, 0);
        popup().findViewById(R.id.dialog_cxh_quedingTxt).performClick();
        // After filtering, only 不锈钢地漏 is left: 1 product, 3 ordered, 0 shipped.
        waitFor(best, "共计1款   应发数:3,实发数:0|");
        Backend.idleUntil(() -> !shown(best).contains("面盆龙头") && shown(best).contains("不锈钢地漏"));

        clickText(best.findViewById(R.id.finan_rv_news), "不锈钢地漏");
        Intent detail = shadowOf(best).getNextStartedActivity();
        assertEquals(XiaoliangMxActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the product id, the model and the period end from the current
        // filter.
        assertEquals("3", detail.getStringExtra("product_Id"));
        assertEquals("CY-310", detail.getStringExtra("type"));
        assertEquals("2024-05-31", detail.getStringExtra("back_date2"));

        // the product's order lines in the period, adding up to its 应发 (its June line stays out)
        XiaoliangMxActivity lines = open(DEALER, XiaoliangMxActivity.class, detail);
        // 3 = 1 + 2 pieces and 136.50 = 45.50 + 91.00 over 2 orders, which matches the product's
        // 应发 of 3.
        waitFor(lines, "共计2笔, 数量3, 金额136.50元|", "XS20240525005|2024-05-25 16:20:00  张伟卫浴店|数量:1\n¥45.50|"
                + "XS20240512002|2024-05-12 15:10:00  张伟卫浴店|数量:2\n¥91.00|");
        assertTrue(shown(lines).contains("型号:CY-310|统计日期:2024-05-01至2024-05-31|"));
        assertFalse(shown(lines).contains("XS20240608006"));
    }

    @Test
    public void remittancesOverPickedDatesByManagerAndByKeyword() {
        CheckReturnActivity returns = open(CheckReturnActivity.class);
        waitFor(returns, "暂无数据", "共计1笔,500.00元|");

        returns.findViewById(RETURN_DATES).performClick();
        pickDates(R.id.dialog_cxl_start, R.id.dialog_cxl_end, R.id.dialog_cxl_quedingTxt, "2024-05-01", "2024-05-31");
        // Five remittances total 20000.00; the two 张伟卫浴店 rows shown come to 8000.00, as the
        // keyword search confirms.
        waitFor(returns, "共计5笔,20000.00元|", "张伟卫浴店|2024-05-20|¥3000.00|张伟卫浴店|2024-05-06|¥5000.00|");
        assertFalse(shown(returns).contains("李娜建材"));

        returns.findViewById(RETURN_MANAGER).performClick();
        // The manager at position 1 is 赵敏, whose single remittance is 2000.00.
        clickItem(R.id.dialog_cxl_qyjl, 1);
        popup().findViewById(R.id.dialog_cxl_quedingTxt).performClick();
        waitFor(returns, "共计1笔,2000.00元|", "暂无数据");
        assertTrue(shown(returns).contains("赵敏|"));

        returns.findViewById(RETURN_SEARCH).performClick();
        Intent search = shadowOf(returns).getNextStartedActivity();
        assertEquals(Quickly_Search.class.getName(), search.getComponent().getClassName());
        // 11103 is the request code the keyword comes back under; the result is 3000.00 + 5000.00
        // = 8000.00, and the manager bar reads 区域经理 again.
        shadowOf(returns).receiveResult(search, 11103, new Intent().putExtra("keyWord", "张伟"));
        waitFor(returns, "共计2笔,8000.00元|", "张伟卫浴店|2024-05-20|¥3000.00|张伟卫浴店|2024-05-06|¥5000.00|");
        assertTrue(shown(returns).contains("区域经理|"));
    }

    @Test
    public void aStartAfterTheEndIsRefusedAndNothingReloads() {
        CheckReturnActivity returns = open(CheckReturnActivity.class);
        waitFor(returns, "暂无数据");
        returns.findViewById(RETURN_DATES).performClick();
        // A start after the end is refused by a dialog; the bar keeps its 日期 label and the popup
        // stays open for another pick.
        pickDates(R.id.dialog_cxl_start, R.id.dialog_cxl_end, R.id.dialog_cxl_quedingTxt, "2024-05-31", "2024-05-01");
        assertTrue(dialogShown().contains("开始的日期不能大于结束的日期"));
        assertTrue(shown(returns).contains("日期|"));
        assertTrue(popup().isShown());
    }

    @Test
    public void subsidiesOverPickedDatesAndByType() {
        CheckSubsidyActivity subsidies = open(CheckSubsidyActivity.class);
        waitFor(subsidies, "暂无数据", "共计0笔, 0.00元 ,已使用0.00元|");

        subsidies.findViewById(SUBSIDY_DATES).performClick();
        pickDates(R.id.dialog_cbt_start, R.id.dialog_cbt_end, R.id.dialog_cbt_quedingTxt, "2024-01-01", "2024-12-31");
        // The totals count 2 subsidies, 800.00 + 1500.00 = 2300.00 with 800.00 + 500.00 = 1300.00
        // used, while the list also shows other stores' rows.
        waitFor(subsidies, "共计2笔, 2300.00元 ,已使用1300.00元|", "张伟卫浴店|门店补贴  2024-06-30|¥800.00\n已使用800.00|"
                + "陈静卫浴专卖|门店补贴  2024-06-15|¥100.00\n已使用0.00|李娜建材|季度返利  2024-04-15|¥600.00\n已使用0.00|张伟卫浴店|季度返利  2024-03-31|¥1500.00\n已使用500.00|");

        subsidies.findViewById(SUBSIDY_TYPE).performClick();
        // Type position 0 keeps only 季度返利, leaving the 1500.00 subsidy with 500.00 used.
        clickItem(R.id.dialog_cbt_btlx, 0);
        popup().findViewById(R.id.dialog_cbt_quedingTxt).performClick();
        waitFor(subsidies, "共计1笔, 1500.00元 ,已使用500.00元|");
        Backend.idleUntil(() -> !shown(subsidies).contains("门店补贴  2024-06-30"));
        assertTrue(shown(subsidies).contains("|季度返利|"));

        subsidies.findViewById(SUBSIDY_SEARCH).performClick();
        assertEquals(Quickly_Search.class.getName(), shadowOf(subsidies).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subsidiesWithoutTheServerShowZeroAndWaitForTheTypes() throws Exception {
        // Offline, the totals show zero and the type bar opens a wait dialog instead of a list of
        // types.
        signInOffline(DEALER);
        CheckSubsidyActivity subsidies = build(CheckSubsidyActivity.class, new Intent());
        waitFor(subsidies, "共计0家,0.00元|", "暂无数据");
        subsidies.findViewById(SUBSIDY_TYPE).performClick();
        assertTrue(dialogShown().contains("正在获取补贴类型数据,请稍后..."));
    }

    @Test
    public void storeArchiveShowsItsPurchasesAndRemittances() {
        MiArchivesDetialActivity archive = open(DEALER, MiArchivesDetialActivity.class,
                new Intent().putExtra("from", "我的").putExtra("agent_code", "A001"));
        waitFor(archive, "张伟卫浴店");
        assertTrue(shown(archive).contains("我的|档案详情|"));
        assertTrue(shown(archive).contains("13800000001"));
        // The purchase sum comes from the backend's orders for A001, since other tests may add
        // orders, and is scaled to two decimals to match the screen.
        BigDecimal bought = Backend.rows("orders").stream().filter(o -> o.get("agent_code").equals("A001"))
                .map(o -> new BigDecimal(o.get("yf_amount"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        assertTrue(shown(archive).contains("进货额:  " + bought.setScale(2)));
        // 8000.00 is 张伟卫浴店's two remittances, 3000.00 + 5000.00.
        assertTrue(shown(archive).contains("回款额:  8000.00"));
    }
}
