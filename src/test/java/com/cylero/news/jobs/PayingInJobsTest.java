/*
 * Tests the bank transfer top-up, which hands its amount to the settlement screen, and the
 * collection-code screen for WeChat and Alipay. The top-up checks what the amount and note fields
 * accept. Settlement asks the backend whether the payment was made, and it only finishes once it
 * has been made and the result is confirmed. The collection code is checked per way to pay:
 * amount, caption and QR image.
 */
package com.cylero.news.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.BankRechargeActivity;
import com.cylero.news.ui.activity.SettlementACtivity;
import com.cylero.news.ui.activity.WxQrcodePayActivity;
import com.example.cyleRoBao.PlaceOrder.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 打款 (a bank transfer paid through the settlement screen) and 微信/支付宝收款 (a QR code to be paid). */
public class PayingInJobsTest extends FinanceJobs {
    // a dealer of its own: payments are marked paid per agent code
    static final String PAYER = "13813000001";

    @Test
    public void rechargeGoesToSettlementWhichStaysUnpaidUntilThePaymentIsMade() {
        BankRechargeActivity recharge = open(PAYER, BankRechargeActivity.class, new Intent());
        ((EditText) recharge.findViewById(com.qd.testcodeobfuscation.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse)).setText("100.5");
        // Going on starts settlement with type 打款充值 and the entered amount, and the top-up screen
        // finishes.
        recharge.findViewById(com.qd.testcodeobfuscation.R.style.Base_V22_Theme_AppCompat_Light).performClick();
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals(SettlementACtivity.class.getName(), next.getComponent().getClassName());
        assertEquals("打款充值", next.getStringExtra("type"));
        assertEquals(100.5, next.getDoubleExtra("productMoney", 0), 0);
        assertTrue(recharge.isFinishing());

        SettlementACtivity settlement = build(SettlementACtivity.class, next);
        // Settlement shows the amount to two places: 100.5 as 100.50元.
        assertTrue(shown(settlement).contains("100.50元"));
        settlement.findViewById(R.id.rl_zfbpay).performClick();
        // Before the payment is marked, asking to pay only reports it unpaid.
        Backend.idleUntil(() -> dialogShown().contains("未支付"));

        // Marks the payer's agent code paid, so the next request to pay finds the payment.
        Backend.markPaid("F001");
        settlement.findViewById(R.id.rl_zfbpay).performClick();
        Backend.idleUntil(() -> dialogShown().contains("支付结果"));
        assertTrue(shadowOf(settlement).getNextStartedActivity().getDataString().startsWith("alipays://"));
        assertFalse(settlement.isFinishing());
        clickText(dialogRoot(), "支付成功");
        assertTrue(settlement.isFinishing());
    }

    @Test
    public void rechargeTakesOnlyAnAmountAndAShortNote() {
        BankRechargeActivity recharge = open(PAYER, BankRechargeActivity.class, new Intent());
        EditText amount = recharge.findViewById(com.qd.testcodeobfuscation.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse);
        Button next = recharge.findViewById(com.qd.testcodeobfuscation.R.style.Base_V22_Theme_AppCompat_Light);
        // Three decimals are refused, leaving the field empty; one decimal is accepted and enables
        // the button, while an empty amount disables it.
        amount.setText("12.345");
        assertEquals("", amount.getText().toString());
        amount.setText("12.3");
        assertTrue(next.isEnabled());
        amount.setText("");
        assertFalse(next.isEnabled());
        ((EditText) recharge.findViewById(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_Colored)).setText("备注".repeat(46));
        assertTrue(dialogShown().contains("只能输入50字符！"));
    }

    @Test
    public void collectionCodeShowsTheAmountForEachWayToPay() {
        // The amount comes in as a string and shows to two places: "88.8" as ¥88.80, "20" as
        // ¥20.00.
        WxQrcodePayActivity wx = open(DEALER, WxQrcodePayActivity.class, new Intent().putExtra("order_amount", "88.8").putExtra("pay_type", "微信"));
        assertTrue(shown(wx).contains("¥88.80"));
        assertTrue(shown(wx).contains("希乐"));
        assertTrue(shown(wx).contains("微信扫一扫"));
        assertNotNull(((ImageView) wx.findViewById(R.id.img_qrcode)).getDrawable());
        wx.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Headline).performClick();
        // Saving the code fails in the test; the toast still reads 保存失败 a second later, so no
        // later toast replaces it.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        WxQrcodePayActivity zfb = build(WxQrcodePayActivity.class, new Intent().putExtra("order_amount", "20").putExtra("pay_type", "支付宝"));
        assertTrue(shown(zfb).contains("¥20.00"));
        assertTrue(shown(zfb).contains("支付宝扫一扫"));
        assertTrue(shown(zfb).contains("在支付宝扫码页面右上角【相册】选择保存的二维码完成支付"));
    }
}
