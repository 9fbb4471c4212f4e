/*
 * Drives the cart (进货单) against the test backend's cart and cart_heads tables, opened either as
 * the home screen's 购物车 tab or as ShopActivity. Expected counts and totals are read straight from
 * the backend rows and compared with the list, the selected count and the total text. Helpers find
 * a line's row through the adapter by cart id, and push quantities through the quantity dialog.
 * URLinterface's URL is set through a static call, so tests that point it at a closed port put it
 * back or restart the backend before they end.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Backend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.ShopBean;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.GiftActivity;
import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.ui.activity.OrderDetailsActivity;
import com.cylero.news.ui.activity.ShopActivity;
import com.cylero.news.ui.adapter.ShopAdtper;
import com.cylero.news.utils.TusSharedPreference;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zxing.activity.CaptureActivity;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The cart (进货单): lines and totals, quantities, delete, clear, scan, settlement. */
public class CartJobsTest extends CartJobsBase {

    /** The 购物车 tab of the home screen, once its lines have come. */
    private static View cartTab(String phone, String code) {
        MainActivity main = open(phone, MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        // Waits until the home screen's list exists and holds lines, so the tab switch happens
        // after the first load.
        until(() -> main.findViewById(R.id.shop_rv_show) != null && list(root).getAdapter().getItemCount() > 0);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_shop);
        // the tab, once shown, loads its lines again
        shadowOf(Looper.getMainLooper()).idle();
        // The tab's second load counts as done when the list holds exactly as many items as the
        // backend has cart rows for this back_code.
        until(() -> list(root).getAdapter().getItemCount() == rows("cart", "back_code", code).size());
        return root;
    }

    /** The cart screen as the product list's cart icon opens it. */
    private static ShopActivity cart(String phone) {
        // The "zz" extra picks how ShopActivity opens: "快速进货" opens the cart, and "二维码" starts the
        // scanner.
        ShopActivity shop = open(phone, ShopActivity.class, new Intent().putExtra("zz", "快速进货"));
        // The cart has loaded once its texts include the product count ending in 种产品.
        until(() -> texts(shop).contains("种产品"));
        return shop;
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.shop_rv_show);
    }

    /** The list row of the cart line with this id. */
    private static View row(View root, String id) {
        RecyclerView list = list(root);
        // Finds the line's position in the adapter data, then scrolls to it and runs the main
        // looper for 100 ms so RecyclerView lays the row out; findViewHolderForAdapterPosition
        // returns null for a position with no bound view.
        List<ShopBean> data = ((ShopAdtper) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(id)) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no line " + id);
    }

    /**
     * Sums back_amount with BigDecimal to avoid floating-point drift, then scales to two places to
     * match the screen text; setScale(2) without a rounding mode throws ArithmeticException if an
     * amount has more than two decimals.
     */
    private static String total(String code) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> line : rows("cart", "back_code", code)) {
            sum = sum.add(new BigDecimal(line.get("back_amount")));
        }
        return sum.setScale(2).toPlainString();
    }

    private static void quantity(View root, String id, String number) {
        row(root, id).findViewById(R.id.ll_input).performClick();
        confirm(number);
    }

    /** Types the number into the open quantity dialog (the cart tab's field or the cart screen's) and confirms. */
    private static void confirm(String number) {
        View dialog = dialog();
        ((EditText) dialog.findViewById(R.id.dialog_num_content)).setText(number);
        ((EditText) dialog.findViewById(R.id.et_getNumber)).setText(number);
        // Presses whichever confirm button is wired; the other id is looked up but not clicked.
        dialog.findViewById(dialog.findViewById(R.id.dialog_num_confirm).hasOnClickListeners() ? R.id.dialog_num_confirm : R.id.tv_confirm).performClick();
    }

    @Test
    public void cartListsItsLinesChangesAQuantityAndDeletesALine() {
        View root = cartTab("13800000001", "XSA001");
        // The selected count equals every backend line of XSA001, so all lines start selected.
        assertEquals(rows("cart", "back_code", "XSA001").size() + "", ((TextView) root.findViewById(R.id.tv_selected)).getText().toString());
        assertEquals(total("XSA001"), ((TextView) root.findViewById(R.id.chanpinzongjia_text)).getText().toString());

        // 5 of line 2 (面盆龙头 at 368.00): the server prices the line, the list and the total follow
        quantity(root, "2", "5");
        // 5 × 368.00 = 1840.00, the line price the server returns.
        until(() -> texts(root).contains("¥ 1840.00"));
        // The backend row holds the new back_num, so the change was saved and not only shown.
        assertEquals("5", rows("cart", "id", "2").get(0).get("back_num"));
        assertEquals(total("XSA001"), ((TextView) root.findViewById(R.id.chanpinzongjia_text)).getText().toString());

        row(root, "3").findViewById(R.id.tv_delete).performClick();
        // Delete is confirmed by its toast; the backend row is then gone and the list shrinks to
        // the backend count.
        until(() -> "删除成功！".equals(toast()));
        assertTrue(rows("cart", "id", "3").isEmpty());
        until(() -> list(root).getAdapter().getItemCount() == rows("cart", "back_code", "XSA001").size());
    }

    @Test
    public void aScannedCodeAddsItsProduct() {
        // Permissions are granted first, so opening with "二维码" starts the scanner for a result
        // instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShopActivity shop = open("13800000001", ShopActivity.class, new Intent().putExtra("zz", "二维码"));
        Intent scan = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // 2021 is the request code under which the result is delivered; the code "0000" matches no
        // product and gives the error toast.
        shadowOf(shop).receiveResult(scan, 2021, new Intent().putExtra("result", "0000"));
        until(() -> "获取失败，请检查二维码是否正确！".equals(toast()));

        // 手持花洒S01's code: its dialog, 2 of it, a new line of the cart
        shadowOf(shop).receiveResult(scan, 2021, new Intent().putExtra("result", "6901234500059"));
        until(() -> dialog() != null && texts(dialog()).contains("手持花洒S01/ CY-S01"));
        confirm("2");
        // Waits for a cart row of product 201 under XSA001, then reads that row to get the new
        // line's id.
        until(() -> rows("cart", "product_id", "201").stream().anyMatch(l -> l.get("back_code").equals("XSA001")));
        Map<String, String> line = rows("cart", "back_code", "XSA001").stream().filter(l -> "201".equals(l.get("product_id"))).findFirst().get();
        assertEquals("2", line.get("back_num"));
        until(() -> list(shop.getWindow().getDecorView()).getAdapter().getItemCount() == rows("cart", "back_code", "XSA001").size());
        // 182.00 for 2 pieces means 91.00 each.
        assertTrue(texts(row(shop.getWindow().getDecorView(), line.get("id"))).contains("¥ 182.00"));
    }

    @Test
    public void settlingACartThatEarnsAGiftOpensTheGifts() throws Exception {
        ShopActivity shop = cart("13800000001");
        // the server out of reach: the submit fails and 结算 can be pressed again
        String url = URLinterface.getURL();
        // Binding port 0 picks a free port, and closing it at once leaves a port nothing listens
        // on, so requests to it are refused quickly.
        try (ServerSocket closed = new ServerSocket(0)) {
            URLinterface.setURL("http://127.0.0.1:" + closed.getLocalPort() + "/mob/");
        }
        shop.findViewById(R.id.shop_settlement).performClick();
        // 结算 turns unclickable while the submit runs and clickable again after the failure, so it
        // can be pressed a second time.
        assertFalse(shop.findViewById(R.id.shop_settlement).isClickable());
        until(() -> shop.findViewById(R.id.shop_settlement).isClickable());
        // The URL is put back before the second press, which lets that press reach the server.
        URLinterface.setURL(url);
        shop.findViewById(R.id.shop_settlement).performClick();
        until(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent gifts = shadowOf(shop).getNextStartedActivity();
        assertEquals(GiftActivity.class.getName(), gifts.getComponent().getClassName());
        // The gift screen receives the cart total as a double extra, compared within 0.001.
        assertEquals(Double.parseDouble(total("XSA001")), gifts.getDoubleExtra("productMoney", 0), 0.001);
        // The submit also wrote ps_type 否 on the cart head.
        assertEquals("否", rows("cart_heads", "back_code", "XSA001").get(0).get("ps_type"));
        // The gift data was stored in shared preferences as text containing the "lpje" key.
        assertTrue(new TusSharedPreference(shop).getGiftInfo().contains("\"lpje\""));
    }

    @Test
    public void promotionLinesAskForTheirMatchingPartsBeforeSettling() {
        // User 13800000002's cart, XSA002, has promotion lines; pressing button2 with no 龙骨 picked
        // is refused with a toast, and the same dialog is reused below.
        ShopActivity shop = cart("13800000002");
        shop.findViewById(R.id.shop_settlement).performClick();
        until(() -> dialog() != null && texts(dialog()).contains("轻钢龙骨"));
        View dialog = dialog();
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("请选择龙骨", toast());

        click(dialog, "轻钢龙骨");
        click(dialog, "铝合金收边条");
        // With both parts picked, the order details open and the choices are saved on the cart
        // head as lg_type and sb_type.
        dialog.findViewById(R.id.button2).performClick();
        until(() -> shadowOf(shop).peekNextStartedActivity() != null);
        assertEquals(OrderDetailsActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> head = rows("cart_heads", "back_code", "XSA002").get(0);
        assertEquals("轻钢龙骨", head.get("lg_type"));
        assertEquals("铝合金收边条", head.get("sb_type"));
    }

    @Test
    public void cartRulesThenAQuantityWithoutAnOpenOrderThenClearing() {
        View root = cartTab("13900000003", "XSB001");
        // line 6 is 15 of a product packed by 10: settling stops at it
        root.findViewById(R.id.shop_settlement).performClick();
        // The toast names the line by its place in the list, 第2条, not by its id 6.
        assertEquals("第2条产品数量应该是10的倍数，请重新输入！", toast());
        // line 5 is a matching part that can be neither changed nor deleted
        row(root, "5").findViewById(R.id.ll_input).performClick();
        assertEquals("该配套产品不支持修改数量", toast());
        row(root, "5").findViewById(R.id.tv_delete).performClick();
        assertEquals("该配套产品不能进行删除", toast());
        // 0 is refused first, then 12 (12 % 10 = 2); the dialog stays open, so confirm types into
        // the same dialog again.
        quantity(root, "6", "0");
        assertEquals("请输入商品数量且不能为0,如果要删除请在购物车中侧滑删除", toast());
        confirm("12");
        assertEquals("数量应该是10的倍数，请重新输入！", toast());

        // B001 has no open order yet: one is made for it, then the line gets its 20
        confirm("20");
        // 20 passes (20 % 10 = 0); the saved back_num and the head's agent_code B001 confirm both
        // writes.
        until(() -> "20".equals(rows("cart", "id", "6").get(0).get("back_num")));
        assertEquals("B001", rows("cart_heads", "back_code", "XSB001").get(0).get("agent_code"));

        // Clearing asks for 确定; then the empty-cart message shows and the backend holds no XSB001
        // rows.
        root.findViewById(R.id.tv_clear).performClick();
        click(dialog(), "确定");
        until(() -> texts(root).contains("购物车还是空的，去逛逛"));
        assertTrue(rows("cart", "back_code", "XSB001").isEmpty());
    }

    @Test
    public void anUnreachableServerShowsTheNetworkErrorPageAndThereIsNothingToClear() throws Exception {
        // Signs in while the backend is reachable, then points at a closed port before
        // MainActivity is built, so its cart load fails.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        try (ServerSocket closed = new ServerSocket(0)) {
            URLinterface.setURL("http://127.0.0.1:" + closed.getLocalPort() + "/mob/");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.findViewById(R.id.shop_rv_show) != null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_shop);
        try {
            // With nothing loaded, clear answers with a toast instead of asking for confirmation.
            until(() -> texts(main).contains("网络异常，点击重试"));
            main.findViewById(R.id.tv_clear).performClick();
            assertEquals("购物车还没有添加任何产品", toast());
        } finally {
            // Runs whether or not the assertions above pass.
            Backend.start();
        }
    }
}
