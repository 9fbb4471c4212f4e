/*
 * Drives the dealer's coupon list and the distribution order list through the FinanceJobs helpers,
 * reading each screen as one "|"-joined text and waiting for the backend's replies. The coupon
 * test checks how much is left on each coupon. The order tests pick a date range on the filter
 * screen, then narrow by state and by a keyword handed back from the search screen. A last test
 * checks the retry prompt when no server answers.
 */
package com.cylero.news.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.DjqListActivity;
import com.cylero.news.ui.activity.FenxiaoActivity;
import com.cylero.news.ui.activity.Quickly_Search;
import com.example.cyleRoBao.PlaceOrder.R;

import org.junit.Test;

/** 店家券 (the dealer's subsidy coupons) and 分销订单 (distribution orders by state, dates and keyword). */
public class CouponsAndDistributionJobsTest extends FinanceJobs {

    @Test
    public void couponsShowTheDealersOwnWithWhatIsLeftToUse() {
        DjqListActivity coupons = open(DjqListActivity.class);
        waitFor(coupons, "门店补贴");
        assertTrue(shown(coupons).contains("店家券|"));
        assertTrue(shown(coupons).contains("¥800.00|门店补贴|张伟卫浴店|发生日期:2024-06-30|有效截止日期:2024-12-31|返还规则:下单抵扣|已使用800.00元|"
                + "¥1500.00|季度返利|张伟卫浴店|发生日期:2024-03-31|有效截止日期:2024-12-31|返还规则:下单抵扣|已使用500.00元|立即使用|"));
        // Counts the 立即使用 buttons. Only the 1500.00 coupon has money left (500 of 1500 used), so
        // the text splits into two parts, giving 1. The "|" after the button keeps split from
        // dropping the last part.
        assertEquals(1, shown(coupons).split("立即使用").length - 1);

        // A phone with no coupons gets the empty-list text instead.
        DjqListActivity none = open("13900000003", DjqListActivity.class, new Intent());
        waitFor(none, "暂无数据");
    }

    @Test
    public void distributionOrdersByDatesStateAndKeyword() {
        FenxiaoActivity orders = open(FenxiaoActivity.class);
        waitFor(orders, "暂无数据");
        orders.findViewById(R.id.ll_filter).performClick();
        filterDates(orders, "2024-05-01", "2024-05-31");
        waitFor(orders, "FX20240509002|2024-05-09 14:20:00  已完成|¥1280.00|FX20240503001|2024-05-03 10:00:00  待付款|¥368.00|");
        assertTrue(shown(orders).contains("05月|2024年|"));
        assertTrue(shown(orders).contains("2024-05-01 至 2024-05-31|"));

        orders.findViewById(R.id.payment_sel_dfk).performClick();
        // Waits for the 已完成 order to go as well as for the 待付款 one to stay, so an unchanged list
        // cannot pass.
        Backend.idleUntil(() -> shown(orders).contains("FX20240503001") && !shown(orders).contains("FX20240509002"));

        orders.findViewById(R.id.payment_sel_qb).performClick();
        waitFor(orders, "FX20240509002", "FX20240503001");
        orders.findViewById(R.id.img_search).performClick();
        Intent search = shadowOf(orders).getNextStartedActivity();
        assertEquals(Quickly_Search.class.getName(), search.getComponent().getClassName());
        // Hands the search screen's answer back as result 11103 with keyword 0509. Only
        // FX20240509002's number contains that keyword.
        shadowOf(orders).receiveResult(search, 11103, new Intent().putExtra("keyWord", "0509"));
        Backend.idleUntil(() -> shown(orders).contains("FX20240509002") && !shown(orders).contains("FX20240503001"));
    }

    @Test
    public void distributionWithoutTheServerOffersARetry() throws Exception {
        signInOffline(DEALER);
        FenxiaoActivity orders = build(FenxiaoActivity.class, new Intent());
        waitFor(orders, "网络异常，点击重试");
    }
}
