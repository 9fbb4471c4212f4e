/*
 * Covers shipping requests on the two-page FhsqActivity and the FhsqPostedActivity form, reading
 * the stored fhsq rows back after each submit. page reaches a fragment's rc_list by its index; the
 * assertions treat 0 as unapplied and 1 as applied. request looks a row up by its code. Posting
 * must go select image, submit, confirm, because the confirm button lives in the dialog that
 * submit opens.
 */
package com.cylero.news.jobs;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.FhsqActivity;
import com.cylero.news.ui.activity.FhsqPostedActivity;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Shipping requests: the unapplied and applied pages, posting a request with its sales receipt. */
public class ShippingRequestJobsTest extends OrdersUi {
    /**
     * Indexes follow the fragment manager's order, and get throws if a fragment is not there yet,
     * so callers first wait for both.
     */
    private static RecyclerView page(FhsqActivity screen, int i) {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(i);
        return page.getView().findViewById(R.id.rc_list);
    }

    private static Map<String, String> request(String code) {
        return Backend.row("fhsq", "code", code);
    }

    @Test
    public void postingARequestWithItsReceiptMovesItToTheAppliedPage() {
        FhsqActivity screen = next(menu("1003", null));
        // The two pages load separately, so the wait covers the fragment count and one known item
        // on each page.
        Backend.idleUntil(() -> screen.getSupportFragmentManager().getFragments().size() == 2
                && texts(page(screen, 1)).contains("不锈钢地漏") && texts(page(screen, 0)).contains("恒温花洒套装"));
        // A request on the applied page must not also show on the unapplied one.
        assertFalse(texts(page(screen, 0)).contains("不锈钢地漏"));

        click(page(screen, 0), "恒温花洒套装");
        FhsqPostedActivity posted = next(screen);
        String shown = texts(posted.getWindow().getDecorView());
        // shown is passed as the message, so a failure prints the whole screen text.
        assertTrue(shown, shown.contains("陈明|13700000011|广东省中山市西区富华道3号|"));
        tap(posted.findViewById(R.id.img_seletcimg));
        pickImage(posted, "src/main/res/mipmap-xhdpi/voucher_icon.png");
        posted.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1).performClick();
        assertTrue(dialogTexts().contains("是否确认提交？"));
        // Confirming in the dialog sends the request; the screen finishes once the backend
        // answers.
        dialog().findViewById(R.id.tv_message_confirm).performClick();
        Backend.idleUntil(posted::isFinishing);
        // FS001 must now be marked T and carry the chosen receipt's file name.
        assertEquals("T|voucher_icon.png", request("FS001").get("sh_sts") + "|" + request("FS001").get("xp_image"));
        // The pages refresh after the form closes, so the item is awaited moving from page 0 to
        // page 1.
        Backend.idleUntil(() -> texts(page(screen, 1)).contains("恒温花洒套装") && !texts(page(screen, 0)).contains("恒温花洒套装"));
    }

    @Test
    public void requestByCodeNeedsAKnownCodeAndAReceipt() {
        // A code with no request only gives the not-found toast.
        menu("1004", "FS999");
        Backend.idleUntil(() -> "未查询到数据".equals(toast()));

        FhsqPostedActivity posted = next(menu("1004", "FS002"));
        assertTrue(texts(posted.getWindow().getDecorView()).contains("面盆龙头|¥368.00|"));
        // Submitting FS002 without choosing a receipt must fail, with sh_sts reading F afterwards.
        posted.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1).performClick();
        dialog().findViewById(R.id.tv_message_confirm).performClick();
        Backend.idleUntil(() -> "提交失败,请重新提交".equals(toast()));
        assertEquals("F", request("FS002").get("sh_sts"));
    }
}
