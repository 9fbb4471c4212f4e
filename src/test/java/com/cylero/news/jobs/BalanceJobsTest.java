/*
 * Tests the account balance screens against the test backend: the bank list and its two account
 * entries, the cash account and its statements, a brand with several pay accounts, the subsidy
 * list, and the error panel shown when the server can't be reached. Each test opens an activity as
 * a signed-in user and waits for the expected texts to appear. It then asserts on the shown text,
 * or on the Intent of the next started activity, read from the Robolectric shadow.
 */
package com.cylero.news.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cylero.news.ui.activity.BalanceActivity;
import com.cylero.news.ui.activity.BalanceOneActivity;
import com.cylero.news.ui.activity.CheckBalanceActivity;
import com.cylero.news.ui.activity.FinanReconActivity;
import com.example.cyleRoBao.PlaceOrder.R;

import org.junit.Test;

/** 账户余额: the receiving banks, the cash account with its statements, the subsidy account. */
public class BalanceJobsTest extends FinanceJobs {

    @Test
    public void balanceListsTheBanksAndOpensBothAccounts() {
        BalanceActivity balance = open(BalanceActivity.class);
        waitFor(balance, "中国建设银行");
        // One bank's whole row must be present and another bank must be absent, so the test checks
        // that the list is filtered and not just loaded.
        assertTrue(shown(balance).contains("中国工商银行|6222 0210 0100 0001|"));
        assertFalse(shown(balance).contains("中国农业银行"));
        balance.findViewById(R.id.tv_xjzh).performClick();
        // getNextStartedActivity consumes the intent, so the next check sees only the start caused
        // by the second click.
        assertEquals(BalanceOneActivity.class.getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
        balance.findViewById(R.id.tv_btzh).performClick();
        assertEquals(CheckBalanceActivity.class.getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cashAccountShowsTheBalanceAndItsStatementsNewestFirst() {
        BalanceOneActivity cash = open(BalanceOneActivity.class);
        waitFor(cash, "¥ 14200.50");
        assertTrue(shown(cash).contains("¥8000.00|累计打款|特价：¥1200.00|活动价：¥800.00|"));
        assertFalse(shown(cash).contains("支付账户"));
        cash.findViewById(R.id.relay_12).performClick();
        Intent next = shadowOf(cash).getNextStartedActivity();
        assertEquals(FinanReconActivity.class.getName(), next.getComponent().getClassName());

        // Builds the statements screen from the exact Intent the click produced, so any extras it
        // carries reach that screen.
        FinanReconActivity recon = build(FinanReconActivity.class, next);
        waitFor(recon, "订单付款");
        // Statements run newest first, and each shows the balance after it: 11200.50 + 3000.00 =
        // 14200.50, 6200.50 + 5000.00 = 11200.50, and the order payment of -1648.00 left 6200.50.
        assertTrue(shown(recon).contains("银行打款|2024-05-20 16:00:00|¥3000.00\n余额:14200.50|银行打款|2024-05-06 10:00:00|"
                + "¥5000.00\n余额:11200.50|订单付款 XS20240501001|2024-05-01 09:30:00|¥-1648.00\n余额:6200.50|"));
    }

    @Test
    public void multiAccountBrandListsEachPayAccount() {
        // Signs in as another user whose brand has two pay accounts; the 3000.00 shown first is
        // their sum, 2000.00 + 1000.00.
        BalanceOneActivity cash = open("13900000003", BalanceOneActivity.class, new Intent());
        waitFor(cash, "¥ 3000.00|¥4000.00|", "支付账户|王强五金|ZH01|¥2000.00|台州王强贸易有限公司|ZH02|¥1000.00|");
    }

    @Test
    public void subsidyAccountListsTheDealersSubsidiesWithTheirTotals() {
        CheckBalanceActivity subsidies = open(CheckBalanceActivity.class);
        // 2300.00 less the 800.00 row shown leaves 1500.00 for the 季度返利 row, and 1300.00 used is
        // 800.00 + 500.00.
        waitFor(subsidies, "共计2笔, 2300.00元 ,已使用1300.00元|", "张伟卫浴店|门店补贴  2024-06-30|¥800.00\n已使用800.00|张伟卫浴店|季度返利  2024-03-31|");
        assertFalse(shown(subsidies).contains("李娜建材"));
    }

    @Test
    public void noSubsidiesShowNothingFoundAndZeroTotals() {
        CheckBalanceActivity subsidies = open("13900000003", CheckBalanceActivity.class, new Intent());
        // With no subsidies, the totals line is still printed, with zero counts and two-decimal
        // zeros.
        waitFor(subsidies, "暂无数据", "共计0笔, 0.00元 ,已使用0.00元|");
    }

    @Test
    public void unreachableServerShowsTheErrorPanelInsteadOfTheBalance() throws Exception {
        // With the sign-in kept offline, the screen shows the reload panel, hides the statements
        // row relay_12 and shows no 累计打款 total.
        signInOffline(DEALER);
        BalanceOneActivity cash = build(BalanceOneActivity.class, new Intent());
        waitFor(cash, "网络加载失败|重新加载|");
        assertEquals(View.GONE, cash.findViewById(R.id.relay_12).getVisibility());
        assertFalse(shown(cash).contains("累计打款"));
    }
}
