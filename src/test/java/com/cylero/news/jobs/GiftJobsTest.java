/*
 * Exercises the gift screen opened from a cart worth 2926.0, with a stored 满就送 offer of 200 yuan
 * of gifts, and reads the totals from its bottom bar. The tap helper presses a row's + or - and
 * waits for the bottom text to change, so each step sees recomputed totals. The tests then check
 * the surcharge written to cart_heads on submit and the gift_picks rows after removing and
 * clearing. They also cover search results and the bank code passed on after payment.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Backend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.GiftActivity;
import com.cylero.news.ui.activity.GiftSeatchActivity;
import com.cylero.news.ui.activity.OrderDetailsActivity;
import com.cylero.news.utils.TusSharedPreference;
import com.example.cyleRoBao.PlaceOrder.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Gifts earned by a cart: choosing them, what they cost against the allowance, clearing, search, submitting. */
public class GiftJobsTest extends CartJobsBase {
    // views of the chosen gifts' panel, as GiftActivity binds them
    private static final int alreadyListview = com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_Borderless_Colored;
    private static final int alreadyClear = com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_ActionButton;
    private static final int writeView2 = com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_Borderless;

    /** The gift screen as the cart tab opens it, after storing the cart's gift offer (满就送, 200 yuan of gifts). */
    private static GiftActivity gifts(String phone) {
        Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        // Stores the offer the cart tab would have saved: 200 yuan of gifts from 2000 spent.
        // 2926.0 passes that threshold, so the allowance shown is 200元.
        new TusSharedPreference(RuntimeEnvironment.getApplication()).setGiftInfo("{\"rows\":[{\"zslx\":\"满就送\",\"min_amount\":\"2000\",\"lpje\":\"200\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class).putExtra("productMoney", 2926.0)
                .putExtra("zz", "购物车");
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class, intent).setup().get();
        // Waits for both the gift list (皂盒) and the bottom bar's 元的礼品 line before any tap.
        until(() -> texts(gift).contains("皂盒") && texts(gift).contains("元的礼品"));
        return gift;
    }

    /** Taps + (or -) on the row of this gift in the list, then waits for the new totals. */
    private static void tap(GiftActivity gift, int list, String name, int button) {
        // Keeps the bottom text from before the tap so the wait below can tell when the totals
        // were redrawn. A tap that leaves the totals unchanged would not pass that wait.
        String before = texts(gift.findViewById(R.id.gift_botto_view));
        ListView rows = gift.findViewById(list);
        // A ListView only has children for the rows it has laid out, so the gift must be among
        // them.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) {
                rows.getChildAt(i).findViewById(button).performClick();
                until(() -> !texts(gift.findViewById(R.id.gift_botto_view)).equals(before));
                return;
            }
        }
        throw new AssertionError("no " + name + " in " + texts(rows));
    }

    private static String bottom(GiftActivity gift) {
        return texts(gift.findViewById(R.id.gift_botto_view));
    }

    @Test
    public void choosingGiftsCountsThemAgainstTheAllowanceThenSubmits() {
        GiftActivity gift = gifts("13800000001");
        assertEquals("200元", ((TextView) gift.findViewById(R.id.gift_topmoney_number)).getText().toString());
        assertTrue(bottom(gift), bottom(gift).contains("¥ 0.00|您还可选200.00元的礼品"));

        tap(gift, R.id.gift_listview, "毛巾架", R.id.gift_listview_right);
        // 毛巾架 costs 80.00, and 200.00 - 80.00 leaves 120.00 to choose.
        assertTrue(bottom(gift), bottom(gift).contains("¥ 80.00|您还可选120.00元的礼品"));
        tap(gift, R.id.gift_listview, "置物篮", R.id.gift_listview_right);
        // Adding 置物篮 brings the total to 230.00, which is 30.00 over the 200.00 allowance, so a
        // surcharge line replaces the remainder.
        assertTrue(bottom(gift), bottom(gift).contains("¥ 230.00|需补差价30.00元"));
        assertEquals("2", ((TextView) gift.findViewById(R.id.gift_number)).getText().toString());

        gift.findViewById(R.id.submit_gift).performClick();
        until(() -> shadowOf(gift).peekNextStartedActivity() != null);
        Intent details = shadowOf(gift).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("礼品", details.getStringExtra("lp"));
        // The submit wrote the 30.00 surcharge into the cart's head row for XSA001.
        assertEquals("30.0", rows("cart_heads", "back_code", "XSA001").get(0).get("difference"));

        // back from the order, the 置物篮 taken back: the next submit carries no surcharge
        tap(gift, R.id.gift_listview, "置物篮", R.id.gift_listview_left);
        assertTrue(bottom(gift), bottom(gift).contains("¥ 80.00|您还可选120.00元的礼品"));
        gift.findViewById(R.id.submit_gift).performClick();
        until(() -> shadowOf(gift).peekNextStartedActivity() != null);
        // Consumes the second start so the start checked after the payment result is the
        // settlement.
        shadowOf(gift).getNextStartedActivity();
        assertEquals("0.0", rows("cart_heads", "back_code", "XSA001").get(0).get("difference"));
        // the order handed on to payment (7900): the settlement gets the order's bank code
        shadowOf(gift).receiveResult(details, 7900, new Intent().putExtra("productMoney", "80").putExtra("bank_code", "ICBC01"));
        assertEquals("ICBC01", shadowOf(gift).getNextStartedActivity().getStringExtra("bank_code"));
    }

    @Test
    public void nothingChosenThenSearchingChoosingAndClearing() {
        GiftActivity gift = gifts("13800000002");
        gift.findViewById(R.id.submit_gift).performClick();
        // Submitting with nothing chosen is refused with a toast.
        assertEquals("请先选择礼品", toast());
        gift.findViewById(R.id.gift_image).performClick();
        // The chosen gifts' panel has nothing to show, so it toasts instead.
        until(() -> "当前没有礼品！".equals(toast()));
        gift.findViewById(alreadyClear).performClick();
        assertEquals("请先选择礼品", toast());
        gift.findViewById(R.id.gift_image).performClick();

        gift.findViewById(R.id.gift_seatch).performClick();
        Intent search = shadowOf(gift).getNextStartedActivityForResult().intent;
        assertEquals(GiftSeatchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen's answer comes back as result 11 with content 皂, which narrows the
        // list to 皂盒.
        shadowOf(gift).receiveResult(search, 11, new Intent().putExtra("content", "皂"));
        until(() -> texts(gift.findViewById(R.id.gift_listview)).startsWith("皂盒|") && !texts(gift.findViewById(R.id.gift_listview)).contains("毛巾架"));
        tap(gift, R.id.gift_listview, "皂盒", R.id.gift_listview_right);

        // the chosen gifts' panel: the 皂盒 taken back with -, then chosen again and cleared
        gift.findViewById(R.id.gift_image).performClick();
        until(() -> texts(gift.findViewById(alreadyListview)).contains("皂盒"));
        tap(gift, alreadyListview, "皂盒", R.id.gift_jj_left);
        // Taking the gift back with - also removes its stored pick for XSA002.
        assertTrue(rows("gift_picks", "back_code", "XSA002").isEmpty());
        // The writeView2 view brings the full list back, 毛巾架 included.
        gift.findViewById(writeView2).performClick();
        until(() -> texts(gift.findViewById(R.id.gift_listview)).contains("毛巾架"));
        tap(gift, R.id.gift_listview, "皂盒", R.id.gift_listview_right);
        gift.findViewById(R.id.gift_image).performClick();
        until(() -> texts(gift.findViewById(alreadyListview)).contains("皂盒"));
        // Clearing the panel resets the total to 0.00 and leaves no stored picks.
        gift.findViewById(alreadyClear).performClick();
        until(() -> bottom(gift).contains("¥ 0.00"));
        assertTrue(rows("gift_picks", "back_code", "XSA002").isEmpty());
    }
}
