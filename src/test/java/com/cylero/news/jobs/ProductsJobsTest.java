/*
 * Tests the quick-stock screen and the product query screen, which share the product list view
 * quickly_rv_news. After each tap the tests wait on the backend until the adapter data changes,
 * then check the series and class filters, 20-row paging, the keyword search result, empty and
 * failed loads, and adding plain, package and variant products to the cart. The static helpers
 * (open, codes, texts, click, state, cart, cartTotal) are reused by other test classes, and cart
 * filters the backend's cart table down to the signed-in agent's order code.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.ProductsBean;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.ProductDetial;
import com.cylero.news.ui.activity.ProductsActivity;
import com.cylero.news.ui.activity.ProductsQueryActivity;
import com.cylero.news.ui.activity.SearchNewActivity;
import com.cylero.news.ui.adapter.ProductsAdpter;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 快速进货 (ProductsActivity) and 产品查询 (ProductsQueryActivity): series and class filters, paging, search, adding to the cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductsJobsTest {

    @Test
    public void browsesSeriesClassesAndPages() {
        // open returns only once the first page of products has loaded.
        ProductsActivity a = open(ProductsActivity.class, "13800000001");
        // The series list, then the classes of the first series; the first class holds only
        // CY-H10.
        assertEquals(List.of("花洒", "龙头", "马桶", "地漏"), texts(a.findViewById(R.id.rc_type)));
        assertEquals(List.of("恒温花洒", "手持花洒"), texts(a.findViewById(R.id.rc_class)));
        assertEquals(List.of("CY-H10"), codes(a));

        // The second class, 手持花洒, has more products than one page, so only the first 20 load.
        click(a.findViewById(R.id.rc_class), 1);
        Backend.idleUntil(() -> codes(a).size() == 20);
        assertEquals("CY-S01", codes(a).get(0));
        RecyclerView rv = a.findViewById(R.id.quickly_rv_news);
        // Scrolling to the last loaded row fetches the next page, which adds one row, CY-S21.
        rv.scrollToPosition(20);
        Backend.idleUntil(() -> codes(a).size() == 21);
        assertEquals("CY-S21", codes(a).get(20));
        // The last page was short, so scrolling to the end again loads nothing and the count stays
        // at 21.
        rv.scrollToPosition(21);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, codes(a).size());

        // Switching series reloads both the class list and the products.
        click(a.findViewById(R.id.rc_type), 1);
        Backend.idleUntil(() -> codes(a).equals(List.of("CY-K10")));
        assertEquals(List.of("厨房龙头"), texts(a.findViewById(R.id.rc_class)));
    }

    @Test
    public void searchesByKeywordAndShowsEmptyAndFailedLoads() {
        ProductsActivity a = open(ProductsActivity.class, "13800000001");
        String server = URLinterface.URL;
        // Points the client at a local port where requests fail, so the class tap ends on the
        // retry text; the address is restored before the search.
        URLinterface.setURL("http://127.0.0.1:9/");
        click(a.findViewById(R.id.rc_class), 1);
        Backend.idleUntil(() -> "网络异常，点击重试".equals(state(a)));
        URLinterface.setURL(server);

        a.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchNewActivity.class.getName(), search.getComponent().getClassName());
        // Stands in for the search screen's reply, with the same 11103 code and keyWord extra that
        // SearchNewActivity returns.
        shadowOf(a).receiveResult(search, 11103, new Intent().putExtra("keyWord", "智能马桶"));
        Backend.idleUntil(() -> codes(a).equals(List.of("CY-M30", "CY-M40")));
        // null means the state view is hidden and the result list is showing.
        assertEquals(null, state(a));

        a.findViewById(R.id.ll_search).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 11103, new Intent().putExtra("keyWord", "没有的产品"));
        // A keyword with no match leaves the empty-data text in the state view.
        Backend.idleUntil(() -> "暂无数据".equals(state(a)));
    }

    @Test
    public void addsAPlainProductWithItsQuantityRules() {
        ProductsActivity a = open(ProductsActivity.class, "13800000001");
        int lines = cart(r -> true).size();
        // Tapping a plain product opens a quantity dialog instead of the detail screen.
        click(a.findViewById(R.id.quickly_rv_news), 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("恒温花洒H10/ CY-H10/ 银色", text(d, R.id.product_name));
        // Each pair is a typed quantity and the toast expected for it, in the order the checks
        // apply: "3" is odd, so it fails the multiple-of-2 rule before the minimum is checked; "2"
        // is even but below the minimum of 4; and "40" passes both but exceeds the stock.
        String[][] refused = {{"", "请输入商品数量且不能为0,如果要删除请在购物车中侧滑删除"}, {"3", "数量应该是2的倍数，请重新输入！"},
                {"2", "数量不能低于该产品的最低起订量:4，请重新输入！"}, {"40", "添加失败：该产品库存不足！"}};
        for (String[] r : refused) {
            ((EditText) d.findViewById(R.id.product_number)).setText(r[0]);
            d.findViewById(R.id.sure).performClick();
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) d.findViewById(R.id.product_number)).setText("4");
        d.findViewById(R.id.sure).performClick();
        Backend.idleUntil(() -> cart(r -> true).size() == lines + 1);
        assertEquals("11", cart(r -> true).get(lines).get("product_id"));
        assertEquals("4", cart(r -> true).get(lines).get("back_num"));
        // The counter is expected to show the sum of back_num over the user's cart lines, which
        // may update only after the add returns.
        Backend.idleUntil(() -> cartTotal().equals(text(a, R.id.already_number)));
    }

    @Test
    public void addsAPackageToTheCart() {
        ProductsActivity a = open(ProductsActivity.class, "13800000001");
        TextView taocan = a.findViewById(R.id.tv_taocan);
        assertEquals(View.VISIBLE, taocan.getVisibility());
        taocan.performClick();
        RecyclerView packages = a.findViewById(R.id.rc_taocan_list);
        Backend.idleUntil(() -> packages.getAdapter().getItemCount() == 1);
        click(packages, 0);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("淋浴三件套", text(d, R.id.tv_title));
        assertEquals("¥1599.00", text(d, R.id.tv_amount));
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.rc_list)).getAdapter().getItemCount());
        // One tap on tv_add before confirming; the check below expects each product at twice its
        // package count.
        d.findViewById(R.id.tv_add).performClick();
        d.findViewById(R.id.tv_ok).performClick();
        // the package's three products, each twice its number in the package
        Backend.idleUntil(() -> cart(r -> "套餐".equals(r.get("back_type"))).size() == 3);
        // Sums num over the package's items; for example, items with counts 1, 1 and 2 give 4, so
        // the cart lines must add up to 8.
        int each = Backend.rows("taocan_items").stream().mapToInt(i -> Integer.parseInt(i.get("num"))).sum();
        assertEquals(2 * each, cart(r -> "套餐".equals(r.get("back_type"))).stream().mapToInt(r -> Integer.parseInt(r.get("back_num"))).sum());
    }

    @Test
    public void picksAVariantByColourAndLength() {
        ProductsActivity a = open(ProductsActivity.class, "13800000001");
        // The second series lists only CY-K10, whose dialog offers colour and length choices.
        click(a.findViewById(R.id.rc_type), 1);
        Backend.idleUntil(() -> codes(a).equals(List.of("CY-K10")));
        click(a.findViewById(R.id.quickly_rv_news), 0);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.select_produce_add) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup colours = d.findViewById(R.id.select_produce_infoView_color);
        ViewGroup lengths = d.findViewById(R.id.select_produce_infoView_gas);
        // The first option row is hidden for this product.
        assertEquals(View.GONE, d.findViewById(R.id.select_produce_infoLinear1).getVisibility());

        colours.getChildAt(1).performClick();
        // The second colour shows its own price, and its view is marked selected.
        assertEquals(" ¥ 498.0", text(d, R.id.select_produce_pice));
        assertTrue(colours.getChildAt(1).isSelected());
        // The second length together with the second colour matches no product, so the info text
        // says so and the add is refused.
        lengths.getChildAt(1).performClick();
        assertEquals("没有该组合", text(d, R.id.select_produce_info));
        d.findViewById(R.id.select_produce_add).performClick();
        assertEquals("找不到该组合的产品,请重新选择!", ShadowToast.getTextOfLatestToast());

        // The first colour with the second length is product 23, at 528.
        colours.getChildAt(0).performClick();
        assertEquals(" ¥ 528.0", text(d, R.id.select_produce_pice));
        int lines = cart(r -> r.get("product_id").equals("23")).size();
        d.findViewById(R.id.select_produce_add).performClick();
        Backend.idleUntil(() -> cart(r -> r.get("product_id").equals("23")).size() == lines + 1);
        // at the picked variant's price, not the tapped product's
        assertEquals("528.00", cart(r -> r.get("product_id").equals("23")).get(lines).get("product_price"));
        Backend.idleUntil(() -> !d.isShowing());
    }

    @Test
    public void queryScreenShowsPackagesAndOpensTheDetail() {
        // The query screen loads the same first page but opens the product detail on tap.
        ProductsQueryActivity a = open(ProductsQueryActivity.class, "13800000001");
        assertEquals(List.of("CY-H10"), codes(a));
        a.findViewById(R.id.tv_taocan).performClick();
        RecyclerView packages = a.findViewById(R.id.rc_taocan_list);
        Backend.idleUntil(() -> packages.getAdapter().getItemCount() == 1);
        click(packages, 0);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.rc_list)).getAdapter().getItemCount());
        // In the query screen the package dialog shows the items but hides the confirm bar.
        assertEquals(View.GONE, d.findViewById(R.id.rl_ok).getVisibility());
        d.findViewById(R.id.img_close).performClick();

        RecyclerView classes = a.findViewById(R.id.rc_class);
        // The class adapter is kept so the wait below can tell when tapping the first series has
        // replaced it.
        RecyclerView.Adapter<?> before = classes.getAdapter();
        click(a.findViewById(R.id.rc_type), 0);
        Backend.idleUntil(() -> classes.getAdapter() != before && !codes(a).isEmpty());
        click(a.findViewById(R.id.quickly_rv_news), 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetial.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the product id of the tapped row, here product 11.
        assertEquals("11", detail.getStringExtra("product_id"));
    }

    static <T extends Activity> T open(Class<T> screen, String phone) {
        Context c = RuntimeEnvironment.getApplication();
        // Signs in as the given phone before the activity is built, so the first load runs as that
        // user.
        Backend.signIn(c, phone);
        T a = Robolectric.buildActivity(screen, new Intent(c, screen)).setup().get();
        Backend.idleUntil(() -> !codes(a).isEmpty());
        return a;
    }

    static List<String> codes(Activity a) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data instead of its views, so rows that are not laid out are counted
        // too.
        for (ProductsBean b : ((ProductsAdpter) ((RecyclerView) a.findViewById(R.id.quickly_rv_news)).getAdapter()).getData()) {
            out.add(b.getProduct_code());
        }
        return out;
    }

    static List<String> texts(RecyclerView rv) {
        // Idles first so the list's rows exist; only laid-out children are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_txt)).getText().toString());
        }
        return out;
    }

    static void click(RecyclerView rv, int position) {
        // a list just made visible is laid out on the next frame
        for (int i = 0; i < 50 && rv.findViewHolderForAdapterPosition(position) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // what the list's state view shows over the list, or null while the list shows
    static String state(Activity a) {
        ViewGroup content = a.findViewById(R.id.quickly_fl_content);
        // The last child of the content frame is treated as the state view laid over the list.
        View state = content.getChildAt(content.getChildCount() - 1);
        if (state.getVisibility() != View.VISIBLE || !(state instanceof ViewGroup) || ((ViewGroup) state).getChildCount() == 0) {
            return null;
        }
        List<TextView> found = new ArrayList<>();
        collect(state, found);
        // Returns the first TextView found in depth-first order, which is the state's message.
        return found.isEmpty() ? null : found.get(0).getText().toString();
    }

    private static void collect(View v, List<TextView> out) {
        // A TextView is collected without looking inside it; other view groups are searched child
        // by child in order.
        if (v instanceof TextView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    // lines of the signed-in user's cart ("XS" and the agent code) that pass the filter
    static List<Map<String, String>> cart(Predicate<Map<String, String>> filter) {
        // The order code is "XS" followed by the user's DWDM value; rows keep the backend's order,
        // so new lines come last.
        String code = "XS" + StrUtils.getUserDataXX("DWDM", RuntimeEnvironment.getApplication());
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : Backend.rows("cart")) {
            if (code.equals(r.get("back_code")) && filter.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    static String cartTotal() {
        // Sums back_num over the user's cart lines and returns it as text; lines of 4 and 2, for
        // example, give "6", the form already_number shows.
        int n = 0;
        for (Map<String, String> r : cart(r -> true)) {
            n += Integer.parseInt(r.get("back_num"));
        }
        return String.valueOf(n);
    }
}
