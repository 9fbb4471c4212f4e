/*
 * Drives the order screens end to end against the test backend. The first area is the order query
 * list, with its status tabs, paging, filtering and tracking link. The second is the order
 * confirmation that the cart's settlement opens, with its lines, fees, carrier, address book,
 * subsidy, invoice upload and submission. Each test signs a phone number in with Backend.signIn,
 * opens a screen, then waits with Backend.idleUntil for the backend's answers before it reads
 * texts joined by "|". Results of screens started from another are handed back with back, and the
 * tests then check the backend's rows (cart, orders, subsidy_uses, balances) to see what the
 * screens wrote.
 */
package com.cylero.news.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.BuTieDiKou_LieBiao;
import com.cylero.news.ui.activity.GetAddressActivity;
import com.cylero.news.ui.activity.OrderDetailsActivity;
import com.cylero.news.ui.activity.OrderQueryActivity;
import com.cylero.news.ui.activity.ProductsActivity;
import com.cylero.news.ui.activity.SettlementACtivity;
import com.cylero.news.ui.activity.ShopActivity;
import com.cylero.news.ui.activity.UploadInvoiceActivity;
import com.cylero.news.ui.activity.WuliuTrackActivity;
import com.cylero.news.ui.activity.newactivity.SelectAddressActivity;
import com.cylero.news.utils.RxSPTool;
import com.example.cyleRoBao.PlaceOrder.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order query, and the order confirmation that the cart leads to: lines, fees, address, invoices, submitting. */
public class OrderJobsTest extends OrdersUi {
    /**
     * Signs in first, because the screen reads the signed-in user when it loads. The "type" extra
     * is the status the list opens on: the tests pass "" for the whole list, or a tab's status
     * such as "已取消" or "待审核".
     */
    private OrderQueryActivity orders(String phone, String type) {
        Backend.signIn(context, phone);
        return open(new Intent(context, OrderQueryActivity.class).putExtra("type", type));
    }

    // as the cart's settlement button opens it
    private OrderDetailsActivity confirm(String phone) {
        Backend.signIn(context, phone);
        // The zero productMoney and the "购物车" zz extra are the values under which the screen loads
        // its lines from the cart rather than from a single product.
        OrderDetailsActivity screen = open(new Intent(context, OrderDetailsActivity.class).putExtra("productMoney", 0d).putExtra("zz", "购物车"));
        TextView payable = screen.findViewById(R.id.jsqr_sfkTxt);
        // Lines and payable amount both arrive from the backend after setup, so the wait needs
        // both; reading either earlier would find an empty list or a blank amount.
        Backend.idleUntil(() -> lines(screen).getCount() > 0 && payable.length() > 0);
        return screen;
    }

    private static ListView lines(OrderDetailsActivity screen) {
        return screen.findViewById(R.id.jsqr_listview);
    }

    private static String line(OrderDetailsActivity screen, int i) {
        // Builds row i from the adapter with no view to reuse and joins its texts, so a row can be
        // read whether or not the ListView has laid it out.
        return texts(lines(screen).getAdapter().getView(i, null, lines(screen)));
    }

    /**
     * The region is chosen through dialogs, one level at a time, and pick always clicks in the
     * latest dialog. So province, city and area must be picked in that order, each after the
     * previous level's dialog has opened the next.
     */
    private static void fill(GetAddressActivity form, String name, String phone, String province, String city, String area, String address) {
        ((TextView) form.findViewById(R.id.et_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_phone)).setText(phone);
        form.findViewById(R.id.tv_city).performClick();
        pick(province);
        pick(city);
        pick(area);
        ((TextView) form.findViewById(R.id.et_address)).setText(address);
        // Saving sets the form's result; the caller must still pass it back with back for the
        // screen that opened the form to see the new address.
        form.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void orderListCountsByStatusPagesAndFilters() {
        OrderQueryActivity screen = orders("13800000001", "");
        RecyclerView list = screen.findViewById(R.id.rc_list);
        // The tab counts come in a separate answer from the rows, so the wait needs both a row and
        // a "(" in the tab texts.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0 && texts(screen.findViewById(R.id.ll_tabs)).contains("("));
        // The tab counts add up to 1 + 1 + 4 + 1 = 7 orders under 全部.
        assertEquals("全部|待审核(1)|待发货(1)|已发货(4)|已取消(1)|", texts(screen.findViewById(R.id.ll_tabs)));
        assertTrue(texts(laidOut(list).getChildAt(0)).contains("待发货|恒温花洒套装|共计3件商品|2024-06-01 08:45:00"));
        // Only the first rows come at once; later rows arrive as further pages, and the cancelled
        // order is found only after five or more rows have loaded.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() >= 5);
        assertTrue(texts(list).contains("已取消|"));

        // Clicking a tab by its shown text reloads the list with that status only.
        click(screen.findViewById(R.id.ll_tabs), "已发货(4)");
        // The wait also needs 待发货 to be gone, so that no row from the previous unfiltered list is
        // still shown when the total is read.
        Backend.idleUntil(() -> texts(list).contains("顺丰速运 SF1001 已签收") && !texts(list).contains("待发货"));
        assertTrue(texts(list).contains("实付款:¥1648.00"));
        // A row's tracking text starts the tracking screen with the order code under "back_code"
        // and the signed-in phone under "sjhm".
        click(list, "顺丰速运 SF1001 已签收");
        Intent track = shadowOf(screen).getNextStartedActivity();
        assertEquals(WuliuTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("XS20240501001", track.getStringExtra("back_code"));
        assertEquals("13800000001", track.getStringExtra("sjhm"));
    }

    @Test
    public void anotherTabDropsThePagesOfTheTabsBefore() {
        OrderQueryActivity screen = orders("13800000001", "");
        ViewGroup tabs = screen.findViewById(R.id.ll_tabs);
        // 已发货, then 已取消 before 已发货's page is shown
        tabs.getChildAt(3).performClick();
        // Children 3 and 4 are 已发货 and 已取消 in the tab order checked by the first test (全部 is child
        // 0). The second click comes before the first tab's page has been answered.
        tabs.getChildAt(4).performClick();
        RecyclerView list = screen.findViewById(R.id.rc_list);
        long end = System.currentTimeMillis() + 500;
        // The wait lasts at least 500 ms of wall time, so that a late answer for the 已发货 tab would
        // have come in and been shown if it were not dropped.
        Backend.idleUntil(() -> System.currentTimeMillis() > end && texts(list).contains("已取消|"));
        assertFalse(texts(list), texts(list).contains("已发货") || texts(list).contains("待发货"));
    }

    @Test
    public void orderListOfAStatusWithoutOrdersIsEmpty() {
        // A user with no cancelled orders opens straight on 已取消; the tab then reads 已取消(0) and the
        // list has no rows.
        OrderQueryActivity screen = orders("13800000002", "已取消");
        Backend.idleUntil(() -> texts(screen.findViewById(R.id.ll_tabs)).contains("已取消(0)"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rc_list)).getAdapter().getItemCount());
    }

    @Test
    public void confirmationShowsLinesFeesAndTakesAnotherAddress() {
        OrderDetailsActivity screen = confirm("13800000001");
        // the lines of the cart (XSA001), each with its amount, price and quantity
        List<Map<String, String>> cart = Backend.rows("cart", "back_code", "XSA001");
        assertEquals(cart.size(), lines(screen).getCount());
        assertTrue(line(screen, 0).contains("恒温花洒套装 银色|¥ 1280.00|x 1280.00|1 套|"));
        BigDecimal due = BigDecimal.ZERO;
        // For each cart row, the amount and unit price are shown to two places, followed by the
        // quantity and a space before the unit. For example, 1280 at 1280 each, quantity 1, gives
        // "¥ 1280.00|x 1280.00|1 套|". The sum of the amounts is what the screen must ask to be
        // paid.
        for (int i = 0; i < cart.size(); i++) {
            BigDecimal amount = new BigDecimal(cart.get(i).get("back_amount")).setScale(2);
            assertTrue(line(screen, i).contains("¥ " + amount + "|x " + new BigDecimal(cart.get(i).get("product_price")).setScale(2) + "|" + cart.get(i).get("back_num") + " "));
            due = due.add(amount);
        }
        // The subsidy rate fills in after the lines and payable amount, so the fee texts are read
        // only once tv_rate has text.
        Backend.idleUntil(() -> texts(screen.findViewById(R.id.tv_rate)).length() > 0);
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张伟|13800000001|广东省中山市石岐区民生路8号|"));
        assertTrue(shown.contains("¥:200.00|*补贴最多可抵用订单实际金额的10%|"));
        // The payable amount appears twice: once as 本单应付 with the freight (0 here), and once as
        // 应付款. Both must equal the summed line amounts.
        assertTrue(shown.contains("账面余额:¥14200.50|本单应付:" + due + "\t(含运费0元)|应付款：¥ " + due + "|"));

        // The carrier row only shows after its own answer arrives; picking a carrier from its
        // dialog sets tv_wlvalue to the picked name.
        Backend.idleUntil(() -> screen.findViewById(R.id.ll_getwl).isShown());
        screen.findViewById(R.id.ll_getwl).performClick();
        pick("德邦物流");
        assertEquals("德邦物流", ((TextView) screen.findViewById(R.id.tv_wlvalue)).getText().toString());

        screen.findViewById(R.id.rl_select_address).performClick();
        // The address book opens from the confirmation and lists two addresses for this user.
        SelectAddressActivity book = next(screen);
        RecyclerView rows = book.findViewById(R.id.rc_list);
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Address book rows show the name and phone separated by two spaces, then a newline and
        // the address with its parts run together.
        click(rows, "张伟仓库  0760-8888001\n广东省中山市东区兴中道6号仓库");
        // Passing the book's result back is what replaces the address the confirmation shows.
        back(screen, book);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("张伟仓库|0760-8888001|广东省中山市东区兴中道6号仓库|"));
    }

    @Test
    public void anOrderGoesFromTheCatalogueThroughTheCartAndNeedsAPaymentAccount() {
        // 快速进货: 2 of the brand's sink (made to length) go into the dealer's cart (周涛厨卫, B002, of a brand with several accounts)
        ProductsActivity products = ProductsJobsTest.open(ProductsActivity.class, "13900000005");
        // Opens the add dialog for the first product of the quick list; that product also takes a
        // length, entered next alongside the quantity.
        ProductsJobsTest.click(products.findViewById(R.id.quickly_rv_news), 0);
        Dialog add = dialog();
        ((TextView) add.findViewById(R.id.product_number)).setText("2");
        ((TextView) add.findViewById(R.id.edit_product_length)).setText("1");
        add.findViewById(R.id.sure).performClick();
        // The add is confirmed by the backend's cart rows rather than the screen: a row under this
        // dealer's order code must appear.
        Backend.idleUntil(() -> Backend.rows("cart").stream().anyMatch(l -> l.get("back_code").equals("XSB002")));

        // the cart icon opens the cart (进货单), whose settlement opens the order confirmation with the cart's line
        tap(products.findViewById(R.id.rl_gouwuche));
        ShopActivity shop = next(products);
        Backend.idleUntil(() -> texts(shop.getWindow().getDecorView()).contains("厨房水槽"));
        shop.findViewById(R.id.shop_settlement).performClick();
        OrderDetailsActivity screen = next(shop);
        Backend.idleUntil(() -> lines(screen).getCount() > 0 && ((TextView) screen.findViewById(R.id.jsqr_sfkTxt)).length() > 0);
        // Two at 899.00 each give the line amount 1798.00.
        assertTrue(line(screen, 0).contains("厨房水槽 双槽|¥ 1798.00|x 899.00|2 个|"));
        TextView submit = screen.findViewById(R.id.jsqr_tjTxt);
        // Submitting before a payment account is chosen only raises a dialog and leaves the order
        // unsent.
        submit.performClick();
        assertTrue(dialogTexts().contains("请选择支付账户!"));

        screen.findViewById(R.id.ll_zfzh).performClick();
        // The accounts come from the backend, so the wait holds until the dialog lists the one to
        // pick.
        Backend.idleUntil(() -> dialogTexts().contains("周涛厨卫（农行）"));
        pick("周涛厨卫（农行）");
        submit.performClick();
        // With an account chosen, submitting first asks to confirm the delivery address. The id
        // clicked next is the dialog view the tests use to go on with submitting.
        assertTrue(dialogTexts().contains("您本次订单的收货地址为:浙江省台州市椒江区中山路18号"));
        dialog().findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1).performClick();
        Backend.idleUntil(() -> screen.isFinishing());

        // the order's code and amount go back through the cart to the product list, which opens the cashier
        back(shop, screen);
        back(products, shop);
        Intent pay = shadowOf(products).getNextStartedActivity();
        assertEquals(SettlementACtivity.class.getName(), pay.getComponent().getClassName());
        // The cashier receives the order total as productMoney and the new order's code under
        // "bank_code". That code is used to look the order up in the backend.
        assertEquals(1798.0, pay.getDoubleExtra("productMoney", 0), 0);
        Map<String, String> order = Backend.row("orders", "back_code", pay.getStringExtra("bank_code"));
        // The new order is saved for this dealer awaiting review, with the total, the quantity of
        // 2, the receiver and the chosen account.
        assertEquals("B002|待审核|1798.00|2|周涛|ZH03", order.get("agent_code") + "|" + order.get("sts") + "|" + order.get("yf_amount")
                + "|" + order.get("back_num") + "|" + order.get("arr_man") + "|" + order.get("bank_id"));
        // The submitted line has left the cart.
        assertTrue(Backend.rows("cart").stream().noneMatch(l -> l.get("back_code").equals("XSB002")));

        // the cashier asks for the unpaid order, and the order list shows it awaiting payment
        SettlementACtivity cashier = open(pay);
        Backend.idleUntil(() -> texts(cashier.getWindow().getDecorView()).contains("请贵方总计办款:1798.00元"));
        // The same order, still unpaid, shows in the 待审核 list as 待付款 with its amount.
        OrderQueryActivity list = orders("13900000005", "待审核");
        Backend.idleUntil(() -> texts(list.findViewById(R.id.rc_list)).contains("待付款:¥1798.00"));
    }

    @Test
    public void aSubsidyUsedOnTheOrderLowersWhatItAsksAndWhatIsSubmitted() {
        // 石岐门店 (F001): a line of 1280.00 and a subsidy worth 5% of an order
        OrderDetailsActivity screen = confirm("13813000001");
        // The subsidy row becomes shown only after its answer arrives; before any subsidy is used,
        // the amount due is the one line of 1280.00.
        Backend.idleUntil(() -> screen.findViewById(R.id.tv_rate).isShown());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("本单应付:1280.00"));
        // picked again, it is priced on the order's lines and takes the place of the first use
        for (int pick = 0; pick < 2; pick++) {
            screen.findViewById(R.id.jsqr_btdhk).performClick();
            BuTieDiKou_LieBiao butie = next(screen);
            ListView subsidies = butie.findViewById(R.id.butiedikou_listview);
            Backend.idleUntil(() -> subsidies.getAdapter() != null);
            // Clicks the first subsidy in the list, then waits for the amount the screen logs
            // under the "chuishen" tag: 5% of 1280.00 is 64.00.
            subsidies.performItemClick(subsidies.getAdapter().getView(0, null, subsidies), 0, 0);
            Backend.idleUntil(() -> ShadowLog.getLogsForTag("chuishen").stream().anyMatch(l -> l.msg.equals("获取补贴金额: 64.00")));
            // The log is cleared so that the next round waits for a fresh 64.00 message rather
            // than matching this one.
            ShadowLog.clear();
            tap(butie.findViewById(R.id.butiedikouqueding_text));
            // The subsidy list only finishes after its confirm tap has run on the looper; its
            // result is then handed back.
            Backend.idleUntil(butie::isFinishing);
            back(screen, butie);
            // 1280.00 - 64.00 = 1216.00 is what the order now asks, in both rounds.
            Backend.idleUntil(() -> texts(screen.getWindow().getDecorView()).contains("本单应付:1216.00"));
        }
        // After two picks there is still one use on record, worth 64.00, for this order code.
        assertEquals(1, Backend.rows("subsidy_uses", "order_code", "XSF001").size());
        assertEquals("64.00", Backend.row("subsidy_uses", "order_code", "XSF001").get("bt_amount"));

        screen.findViewById(R.id.jsqr_tjTxt).performClick();
        dialog().findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1).performClick();
        // After the confirm click, the cashier is only started once the backend answers, so the
        // test waits for a started activity before reading it.
        Backend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        // Both the cashier's amount and the saved order's yf_amount are the subsidised 1216.00.
        assertEquals(1216.0, pay.getDoubleExtra("productMoney", 0), 0);
        assertEquals("1216.00", Backend.row("orders", "back_code", pay.getStringExtra("bank_code")).get("yf_amount"));

        // the next order finds the subsidy used
        BuTieDiKou_LieBiao next = open(new Intent(context, BuTieDiKou_LieBiao.class).putExtra("orderCode", "XSF001"));
        ListView left = next.findViewById(R.id.butiedikou_listview);
        Backend.idleUntil(() -> left.getAdapter() != null);
        // The subsidy's row and the balances row both read 236.00 once the 64.00 use is recorded.
        assertTrue(texts(left.getAdapter().getView(0, null, left)).contains("门店补贴|¥236.00|"));
        assertEquals("236.00", Backend.row("balances", "agent_code", "F001").get("bttotal_amount"));
    }

    @Test
    public void newAddressThenShortStockStopsSubmitting() {
        OrderDetailsActivity screen = confirm("13800000002");
        // A user with no saved address is shown the new-address row instead of an address.
        assertTrue(screen.findViewById(R.id.ll_new_address).isShown());
        screen.findViewById(R.id.jsqr_tjTxt).performClick();
        assertTrue(dialogTexts().contains("请填写收货地址"));

        screen.findViewById(R.id.ll_new_address).performClick();
        GetAddressActivity form = next(screen);
        // Saving the empty form shows a toast and does not finish it, so the same form is then
        // filled in.
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals("请填写完整的收货地址", toast());
        fill(form, "李娜", "13800000002", "广东省", "佛山市", "禅城区", "季华路2号");
        back(screen, form);
        // An address entered through the form shows its region parts separated by spaces, unlike
        // the address book's rows.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("李娜|13800000002|广东省 佛山市 禅城区 季华路2号|"));

        // The first line already flags that only 3 remain in stock.
        assertTrue(line(screen, 0).contains("剩余3,库存不足"));
        screen.findViewById(R.id.jsqr_tjTxt).performClick();
        dialog().findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1).performClick();
        // The backend refuses the order for short stock. The cart line (XSA002) stays, which shows
        // that nothing was taken out of the cart.
        Backend.idleUntil(() -> "部分货物库存不足".equals(toast()));
        assertTrue(Backend.rows("cart").stream().anyMatch(l -> l.get("back_code").equals("XSA002")));
    }

    @Test
    public void addressBookAddsAnAddress() {
        Backend.signIn(context, "13900000003");
        // Opened directly rather than from an order; the title bar's right view opens the address
        // form.
        SelectAddressActivity book = open(new Intent(context, SelectAddressActivity.class));
        RecyclerView rows = book.findViewById(R.id.rc_list);
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        book.getTitleBar().getRightView().performClick();
        GetAddressActivity form = next(book);
        // in the dealer's own city
        fill(form, "王强门店", "057688880003", "浙江省", "台州市", "路桥区", "银座街11号");
        back(book, form);
        // The book reloads and shows the new entry as name, two spaces, phone, then the address on
        // the next line.
        Backend.idleUntil(() -> texts(rows).contains("王强门店  057688880003\n浙江省台州市路桥区银座街11号"));
    }

    @Test
    public void invoicesMustBeUploadedWhereTheBrandAsksForThem() {
        // Set before the screen opens, so the confirmation reads it when it loads and asks for an
        // invoice on each line.
        RxSPTool.putString(context, "is_fq", "是");
        OrderDetailsActivity screen = confirm("13800000001");
        assertTrue(line(screen, 0).contains("上传发票"));
        screen.findViewById(R.id.jsqr_tjTxt).performClick();
        // Submitting without an uploaded invoice only raises this dialog.
        assertTrue(dialogTexts().contains("请上传发票或销售小票"));

        // The upload link sits inside the line's row, so the row is built from the adapter and the
        // link clicked there.
        click(lines(screen).getAdapter().getView(0, null, lines(screen)), "上传发票");
        UploadInvoiceActivity upload = next(screen);
        upload.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择发票或销售小票图片", toast());
        // Opens the picture dialog; pickImage picks the album entry and returns this file as the
        // chosen image.
        upload.findViewById(R.id.img_seletcimg).performClick();
        pickImage(upload, "src/main/res/mipmap-xhdpi/voucher_icon.png");
        upload.findViewById(R.id.btn_ok).performClick();
        // After a successful upload the line's link changes to 查看发票. The upload screen has
        // finished, and cart row 1 holds the file's name.
        Backend.idleUntil(() -> line(screen, 0).contains("查看发票"));
        assertTrue(upload.isFinishing());
        assertEquals("voucher_icon.png", Backend.row("cart", "id", "1").get("fq_image"));
    }
}
