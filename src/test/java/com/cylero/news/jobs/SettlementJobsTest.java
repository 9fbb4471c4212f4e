/*
 * Exercises SettlementACtivity, the cashier opened after an order is submitted, and
 * BuTieDiKou_LieBiao, the subsidy deduction list, against the test Backend. cashier() and
 * subsidies() build the intents the order details would send and open the screen as a given login;
 * tests then tap payment ways and check dialogs, toasts, the next started activity and backend
 * rows. Online payments answer unpaid until Backend.markPaid changes the agent's state, so in that
 * test the unpaid checks must come before the call. Subsidy amounts arrive asynchronously and are
 * observed only through the log tag chuishen, which choose() polls.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Backend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.AiPayHaveActivity;
import com.cylero.news.ui.activity.BuTieDiKou_LieBiao;
import com.cylero.news.ui.activity.OrderQueryActivity;
import com.cylero.news.ui.activity.RemittanceNoticeActivity;
import com.cylero.news.ui.activity.RemittanceQueryActivity;
import com.cylero.news.ui.activity.SettlementACtivity;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The cashier after an order is submitted (its payment ways, the remittance notice) and the subsidy deduction. */
public class SettlementJobsTest extends CartJobsBase {

    /** The cashier as the order details open it after submitting. */
    private static SettlementACtivity cashier(String phone, String balance) {
        // The order total is fixed at 1280.0 and bank_code is built from the phone, so each login
        // gets its own code; balance comes as a string.
        SettlementACtivity pay = open(phone, SettlementACtivity.class, new Intent().putExtra("productMoney", 1280.0)
                .putExtra("accountBalance", balance).putExtra("type", "订单结算").putExtra("bank_code", "XS" + phone));
        // Either text ends the wait, so an agent that owes nothing does not stall it.
        until(() -> texts(pay).contains("账面余额") || texts(pay).contains("当前没有需要支付的款项"));
        return pay;
    }

    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents yield the target class name, implicit ones such as the alipays URI
        // yield their data string, and nothing started yields null; the intent is consumed, so a
        // second call sees the next one.
        return next == null ? null : next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    @Test
    public void offlinePaymentListsTheBanksThenTheRemittanceNotice() {
        SettlementACtivity pay = cashier("13800000002", "50.00");
        // The amount due is read from the input field rather than fixed, because the cashier
        // derives it from the order and the balance.
        String amount = ((EditText) pay.findViewById(R.id.et_input_money)).getText().toString();
        assertTrue(texts(pay), texts(pay).contains("请贵方总计办款:" + amount + "元."));
        assertTrue(Double.parseDouble(amount) > 0);

        tap(pay.findViewById(R.id.settlement_payment));
        ListView banks = pay.findViewById(R.id.settlement_list);
        // The bank list is filled after the tap and only checked once it is both adapted and
        // visible.
        until(() -> banks.getAdapter() != null && banks.isShown());
        assertEquals(2, banks.getAdapter().getCount());
        View icbc = banks.getAdapter().getView(0, null, banks);
        assertTrue(texts(icbc).contains("中国工商银行|6222 0210 0100 0001|希乐卫浴有限公司"));
        banks.performItemClick(icbc, 0, 0);
        // The confirm dialog repeats the same amount taken from the field.
        assertTrue(texts(dialog()).contains("本次支付金额" + amount + "元，确定线下支付！"));
        click(dialog(), "确定");
        Intent notice = shadowOf(pay).getNextStartedActivity();
        // The notice intent carries the chosen bank's image name, and the notice screen repeats
        // the amount.
        assertEquals("icbc.png", notice.getStringExtra("bank_img"));
        assertTrue(texts(open("13800000002", RemittanceNoticeActivity.class, notice)).contains("请汇款 " + amount + " 元到以下账户"));
    }

    @Test
    public void onlinePaymentsAnswerUnpaidUntilTheBankMarksThemPaid() {
        SettlementACtivity pay = cashier("13800000002", "0");
        // While unpaid, each of the three online ways answers with an unpaid dialog that must be
        // dismissed before the next tap.
        for (int way : new int[]{R.id.rl_zfbpay, R.id.rl_wxpay, R.id.rl_ysf}) {
            tap(pay.findViewById(way));
            until(() -> dialog() != null && texts(dialog()).contains("未支付"));
            click(dialog(), "确定");
        }

        // A002 is the agent behind this login; once marked paid, Alipay shows a result dialog and
        // launches the alipays URI.
        Backend.markPaid("A002");
        tap(pay.findViewById(R.id.rl_zfbpay));
        until(() -> dialog() != null && texts(dialog()).contains("支付结果"));
        assertTrue(started(pay).startsWith("alipays://platformapi/startapp"));
        click(dialog(), "支付成功");
        // Choosing paid success moves on to the order query screen.
        assertEquals(OrderQueryActivity.class.getName(), started(pay));

        SettlementACtivity ysf = cashier("13800000002", "0");
        tap(ysf.findViewById(R.id.rl_ysf));
        // UnionPay on a fresh cashier reports failure by toast, then opens the remittance query.
        until(() -> "支付失败".equals(toast()));
        Intent query = shadowOf(ysf).getNextStartedActivity();
        assertEquals(RemittanceQueryActivity.class.getName(), query.getComponent().getClassName());
        RemittanceQueryActivity remittances = open("13800000002", RemittanceQueryActivity.class, query);
        // The header total is the sum of both remittances: 6000.00 + 1000.00 = 7000.00.
        until(() -> texts(remittances).contains("共计2笔,7000.00元|李娜建材|2024-05-10|¥6000.00|李娜建材|2024-04-20|¥1000.00|"));
    }

    @Test
    public void paidOfflineSendsARemittanceSlipForTheFinanceToConfirm() {
        SettlementACtivity pay = cashier("13800000002", "0");
        tap(pay.findViewById(R.id.rl_aipay));
        Intent paid = shadowOf(pay).getNextStartedActivity();
        assertEquals(AiPayHaveActivity.class.getName(), paid.getComponent().getClassName());
        AiPayHaveActivity slip = open("13800000002", AiPayHaveActivity.class, paid);
        // The slip screen first lists the agent's slips still awaiting finance.
        until(() -> texts(slip).contains("待财务确认的汇款单|李娜建材|2024-06-12|¥1500.00|"));
        tap(slip.findViewById(R.id.btn_hk_submit));
        // Validation runs in order: amount first, then remitter, each blocking submission with its
        // own toast.
        assertEquals("请输入汇款金额", toast());
        ((EditText) slip.findViewById(R.id.et_hk_amount)).setText("800");
        tap(slip.findViewById(R.id.btn_hk_submit));
        assertEquals("请输入汇款人", toast());

        ((EditText) slip.findViewById(R.id.et_hk_man)).setText("李娜");
        tap(slip.findViewById(R.id.btn_hk_submit));
        // The new 800.00 slip is listed ahead of the existing 1500.00 one.
        until(() -> texts(slip).contains("|¥800.00|李娜建材|2024-06-12|¥1500.00|"));
        assertEquals("汇款单已提交，请等待财务确认", toast());
        // The slip row is found by its amount stored with two decimals.
        Map<String, String> sent = rows("remittance_slips", "back_amount", "800.00").get(0);
        assertEquals("李娜|待确认", sent.get("hk_man") + "|" + sent.get("sts"));
        // a record for the finance to confirm, not a remittance booked
        assertEquals(2, rows("remittances", "agent_code", "A002").size());
    }

    @Test
    public void paymentRules() {
        SettlementACtivity pay = cashier("13800000002", "10.00");
        // Paying from a balance of 10.00 asks for confirmation; 继续支付 carries on to the editable
        // amount.
        tap(pay.findViewById(R.id.rl_yue));
        click(dialog(), "继续支付");
        tap(pay.findViewById(R.id.tv_xiugai));
        // After tv_xiugai the amount is empty, and UnionPay refuses an empty amount with a dialog.
        tap(pay.findViewById(R.id.rl_ysf));
        assertTrue(texts(dialog()).contains("支付金额不能未空"));
        click(dialog(), "确定");
        // a lone point is no amount: the field refuses it
        ((EditText) pay.findViewById(R.id.et_input_money)).setText(".");
        tap(pay.findViewById(R.id.rl_ysf));
        assertTrue(texts(dialog()).contains("支付金额不能未空"));
        click(dialog(), "确定");
        ((EditText) pay.findViewById(R.id.et_input_money)).setText("20000");
        tap(pay.findViewById(R.id.rl_wxpay));
        // 20000 exceeds the cap, and the dialog names 10000.
        assertTrue(texts(dialog()).contains("10000"));
        tap(pay.findViewById(R.id.settlement_title_back));
        // Leaving while money is owed asks for confirmation; paying later goes to the order query
        // screen.
        assertTrue(texts(dialog()).contains("确认要离开收银台？|您的订单已提交，请尽快完成支付。"));
        click(dialog(), "稍后支付");
        assertEquals(OrderQueryActivity.class.getName(), started(pay));

        // 王强五金 owes nothing and its brand takes only offline payment
        SettlementACtivity paid = cashier("13900000003", "5000");
        tap(paid.findViewById(R.id.rl_zfbpay));
        assertTrue(texts(dialog()).contains("商户未开通，请联系厂家"));
        click(dialog(), "确定");
        tap(paid.findViewById(R.id.settlement_title_back));
        // With nothing owed, back finishes the cashier without a dialog.
        assertTrue(paid.isFinishing());
    }

    /** The subsidy deduction as the order details open it for an order of this amount. */
    private static BuTieDiKou_LieBiao subsidies(String phone, String order, String amount) {
        // hkze and order_am both carry the amount left to pay, so an amount of 0 means nothing
        // remains.
        return open(phone, BuTieDiKou_LieBiao.class, new Intent().putExtra("orderCode", order).putExtra("hkze", amount)
                .putExtra("dq_num", "1").putExtra("order_am", amount).putExtra("isCheck", 0));
    }

    /** Taps the first subsidy, then waits for the amount the server gives it (the screen logs it). */
    private static void choose(BuTieDiKou_LieBiao butie, String amount) {
        ListView list = butie.findViewById(R.id.butiedikou_listview);
        until(() -> list.getAdapter() != null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The logged message must match exactly, so the amount needs its two decimals.
        until(() -> ShadowLog.getLogsForTag("chuishen").stream().anyMatch(l -> l.msg.equals("获取补贴金额: " + amount)));
    }

    @Test
    public void aSubsidyIsDeductedFromTheOrder() {
        BuTieDiKou_LieBiao butie = subsidies("13800000001", "XS24121201", "1280.00");
        // For this 1280.00 order the server answers 128.00 for the first subsidy.
        choose(butie, "128.00");
        ListView list = butie.findViewById(R.id.butiedikou_listview);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("季度返利|¥1000.00|返还方式:下单抵扣|有效日期:2024-12-31"));
        tap(butie.findViewById(R.id.butiedikouqueding_text));
        until(butie::isFinishing);
        // Confirming finishes the screen with result code 11101 and records the use in the
        // backend.
        assertEquals(11101, shadowOf(butie).getResultCode());
        Map<String, String> use = rows("subsidy_uses", "order_code", "XS24121201").get(0);
        assertEquals("128.00", use.get("bt_amount"));
        assertEquals("BT001", use.get("bt_code"));

        BuTieDiKou_LieBiao undo = subsidies("13800000001", "XS24121201", "1280.00");
        // Reopening the same order and tapping the title text undoes the use, deleting its row.
        tap(undo.findViewById(R.id.text_title_anzhuangshijing));
        until(undo::isFinishing);
        assertTrue(rows("subsidy_uses", "order_code", "XS24121201").isEmpty());
    }

    @Test
    public void subsidyRules() {
        // nothing left to pay, nothing to undo; a subsidy used up gives the order nothing
        BuTieDiKou_LieBiao paid = subsidies("13800000001", "XS24121202", "0");
        tap(paid.findViewById(R.id.butiedikouqueding_text));
        // An amount of 0 is refused before any subsidy is applied.
        assertTrue(texts(dialog()).contains("您当前的实付款金额为0,不能再选择补贴了"));
        tap(paid.findViewById(R.id.text_title_anzhuangshijing));
        // XS24121202 has no recorded use, so undo fails with a dialog.
        until(() -> texts(dialog()).contains("撤销失败..."));
        BuTieDiKou_LieBiao none = subsidies("13800000002", "XS24121202", "500.00");
        // Another agent's subsidy answers 0.00, and confirming with it is refused.
        choose(none, "0.00");
        tap(none.findViewById(R.id.butiedikouqueding_text));
        assertTrue(texts(dialog()).contains("订单不符合本次补贴的要求，无法使用！"));

        subsidies("13900000003", "XS24121203", "100.00");
        // This login has no subsidies at all, which the screen reports by toast.
        until(() -> "您当前没有补贴数据!".equals(toast()));
    }
}
