/*
 * Drives the report and search screens under Robolectric against the test backend. Each screen is
 * opened through open, which signs in first, and the test then waits with Backend.idleUntil until
 * the backend's answer fills the view. Along the way it covers the suggestion popup and search
 * history, the keyword screen's 11103 result, paging of the most-bought list and its jump to the
 * product detail, and the error, retry and 90-day window of the unsalable list. It also checks the
 * packing list with its empty hint and the header of the sales detail. The hint and code helpers
 * read state straight from the views and adapters.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.common.MyAdapter;
import com.cylero.news.app.URLinterface;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.ProductDetial;
import com.cylero.news.ui.activity.ProductMostActivity;
import com.cylero.news.ui.activity.Quickly_Search;
import com.cylero.news.ui.activity.SearchNewActivity;
import com.cylero.news.ui.activity.UnsalableActivity;
import com.cylero.news.ui.activity.XiaoliangMxActivity;
import com.cylero.news.ui.activity.ZhuangxiangActivity;
import com.cylero.news.utils.TimeUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search, most-bought products, unsalable products, an order's packing list and the sales detail. */
@RunWith(RobolectricTestRunner.class)
public class ProductReportsJobsTest {

    @Test
    public void searchSuggestsKeywordsAndKeepsTheHistory() {
        // The bare Intent carries no extras; open sets its target class.
        SearchNewActivity a = open(SearchNewActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.order_edittext_seatch)).setText("花洒");
        // Moves the main looper's clock forward 300 ms, so tasks posted with a delay of up to that
        // long after the text change run before the test waits for the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // popup() is checked for null first because no popup window exists until the suggestions
        // arrive.
        Backend.idleUntil(() -> popup() != null && popup().isShowing());
        GridView list = (GridView) popup().getContentView();
        // The backend returns three suggestions for the typed word, and the second one is picked
        // below.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("恒温花洒", list.getAdapter().getItem(1).toString());
        // The click passes no view, so the item listener has to work from the position alone.
        list.performItemClick(null, 1, 1);
        // 11103 is the result code that ProductsJobsTest feeds back into ProductsActivity together
        // with the keyWord extra.
        assertEquals(11103, shadowOf(a).getResultCode());
        assertEquals("恒温花洒", shadowOf(a).getResultIntent().getStringExtra("keyWord"));
        assertTrue(a.isFinishing());

        // A new instance of the screen reads the history saved by the pick above, so the picked
        // word shows as the first tag.
        SearchNewActivity again = open(SearchNewActivity.class, new Intent());
        ViewGroup tags = again.findViewById(R.id.tag_searchlist);
        assertEquals("恒温花洒", ((TextView) tags.getChildAt(0)).getText().toString());
        // Clicking this view clears the history; the next line checks that no tags are left.
        again.findViewById(com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_DropDownItem_Spinner).performClick();
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void keywordSearchReturnsTheTypedWord() {
        Quickly_Search a = open(Quickly_Search.class, new Intent());
        EditText input = a.findViewById(R.id.order_edittext_seatch);
        input.setText("马桶");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(11103, shadowOf(a).getResultCode());
        assertEquals("马桶", shadowOf(a).getResultIntent().getStringExtra("keyWord"));
    }

    @Test
    public void mostBoughtProductsOpenTheirDetail() {
        ProductMostActivity a = open(ProductMostActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rc_list);
        // a page of 10, most bought first
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // Lets the RecyclerView lay out its rows before the test reads its children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("恒温花洒H10", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("智能马桶", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Child 1 is the second row, which holds product 31.
        rv.getChildAt(1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetial.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("product_id"));
        // a row of the series CY-S01..CY-S08 with its size
        rv.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("规格:单功能", ((TextView) rv.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.tv_size)).getText().toString());
        // Asks for the next page directly, with no refresh layout, and then waits until every
        // product_most row in the backend is listed.
        a.onLoadMore(null);
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == Backend.rows("product_most").size());
    }

    @Test
    public void unsalableProductsPageAndRetryAfterAnError() {
        // Keeps the real server address so it can be restored after the failed load.
        String server = signIn();
        // Points the client at a local port where the request fails, so the first load ends on the
        // retry hint.
        URLinterface.setURL("http://127.0.0.1:9/");
        // Built directly instead of through open, which would sign in again while the failing
        // address is set.
        UnsalableActivity a = Robolectric.buildActivity(UnsalableActivity.class).setup().get();
        Backend.idleUntil(() -> "请求出错，请点击重试".equals(hint(a)));
        // The address is restored before the retry, so the second load succeeds.
        URLinterface.setURL(server);
        ((android.view.View) a.findViewById(R.id.tv_hint_text).getParent()).performClick();
        RecyclerView rv = a.findViewById(R.id.rc_list);
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // The list covers the last 90 days, so the header runs from 90 days ago to today.
        String begin = TimeUtils.getDateAfter(-90);
        assertEquals("统计日期:" + begin + "   到   " + TimeUtils.getNowTime(), text(a, R.id.tv_date_txt));
        List<String> unsold = new ArrayList<>();
        // Expected rows are the products whose last_sale is on or before the start date, compared
        // as strings; a product with no last_sale compares as the empty string, which is lower
        // than any date, so it counts as unsold.
        for (Map<String, String> p : Backend.rows("products")) {
            if (p.getOrDefault("last_sale", "").compareTo(begin) <= 0) {
                unsold.add(p.get("product_code"));
            }
        }
        // A null comparator sorts by natural String order, which the list's product codes are
        // expected to follow.
        unsold.sort(null);
        ((SmartRefreshLayout) a.findViewById(R.id.rl_refresh)).autoLoadMore();
        // Loading one more page should give 20 rows, or fewer when the backend has fewer unsold
        // products.
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == Math.min(20, unsold.size()));
        // Position 10 is the first row of the second page, so it must match the eleventh code in
        // the sorted list.
        assertEquals(unsold.get(10), code(rv, 10));
        // CY-H10 sold within the window, so it must not count as unsold.
        assertTrue(!unsold.contains("CY-H10"));
    }

    @Test
    public void packingListOfAnOrder() {
        // back_code names the order whose packing lines are listed; this one has two lines.
        ZhuangxiangActivity a = open(ZhuangxiangActivity.class, new Intent().putExtra("back_code", "XS20240501001"));
        RecyclerView rv = a.findViewById(R.id.rc_list);
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("恒温花洒套装", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // A null hint means the list itself is showing and no loading, empty or error text is.
        assertNull(hint(a));

        // An order code with no lines leaves the empty-data hint showing.
        ZhuangxiangActivity none = open(ZhuangxiangActivity.class, new Intent().putExtra("back_code", "XS00000000000"));
        Backend.idleUntil(() -> "暂无数据".equals(hint(none)));
    }

    @Test
    public void salesDetailShowsTheModelAndDates() {
        // The header is filled from the extras alone, so the assertions need no wait for the
        // backend.
        XiaoliangMxActivity a = open(XiaoliangMxActivity.class, new Intent().putExtra("product_Id", "11").putExtra("type", "CY-H10")
                .putExtra("back_date1", "2026-12-01").putExtra("back_date2", "2026-12-12"));
        assertEquals("型号:CY-H10", text(a, R.id.tv_type));
        assertEquals("统计日期:2026-12-01至2026-12-12", text(a, R.id.tv_date));
    }

    private static String signIn() {
        // Signs in a fixed test user and returns the server address the client is set to
        // afterwards.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        return URLinterface.URL;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        signIn();
        Context c = RuntimeEnvironment.getApplication();
        // setClass retargets the caller's Intent, extras included, to the screen before the
        // activity is created, started and resumed.
        return Robolectric.buildActivity(screen, extras.setClass(c, screen)).setup().get();
    }

    private static PopupWindow popup() {
        // The application's most recently shown popup window, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // the hint over the list (loading, empty, error), or null while the list shows
    private static String hint(Activity a) {
        TextView hint = a.findViewById(R.id.tv_hint_text);
        // Returns null when the screen has no hint view or the hint's container is not shown.
        return hint == null || !((ViewGroup) hint.getParent()).isShown() ? null : hint.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static String code(RecyclerView rv, int position) {
        // Casts the adapter and its row to the unsalable list's types, so the helper only works on
        // that screen.
        Object row = ((MyAdapter<Object>) rv.getAdapter()).getItem(position);
        return ((com.brarebex.model.UnsalableModel.RowsBean) row).getProduct_code();
    }
}
