/*
 * Runs three list screens reached from the home menu. Each is checked first with matching data,
 * then with data that leaves only the empty-state hint. The ServiceJobs steps do the work: menu
 * starts an entry and opens what it launched, and tap and right click and then settle pending
 * requests. texts reads visible text in layout order, and result hands a finished filter or search
 * screen's answer back to the list. A custom date range needs both dates before 确定 closes the
 * filter screen.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Backend.settle;
import static com.cylero.news.testsupport.Ui.text;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.brarebex.activity.AzlAgentListActivity;
import com.brarebex.activity.BohuiActivity;
import com.brarebex.activity.ButieDetailedActivity;
import com.brarebex.activity.FilterSHActivity;
import com.brarebex.activity.SearchActivity;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.utils.TimeUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.menu.StartWindow;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rejected installations, subsidy details and the installations per store, from the home menu. */
public class ServiceListsJobsTest extends ServiceJobs {

    @Test
    public void rejectedInstallationsOfTheAgent() {
        // Signed in as the first user, the list holds one rejected installation, read as order
        // number, date, product and customer.
        BohuiActivity list = menu("3003");
        List<String> rows = texts(list.findViewById(R.id.rc_install_ok_list));
        assertEquals(List.of("单号:AZ2404001", "2024-04-01", "恒温花洒套装", "陈先生"), rows);

        // Signing in with another phone overwrites the stored user, so the same menu entry now
        // finds nothing.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000002");
        BohuiActivity none = menu("3003");
        assertTrue(texts(none.findViewById(R.id.hl_status_hint)).contains("暂无数据"));
    }

    @Test
    public void subsidyDetailByItsCode() {
        // This entry first asks for a code in a dialog, so it runs on a bare Activity instead of
        // through menu, which calls next at once.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StartWindow.getMenuName("2008", home);
        ((EditText) dialog().findViewById(R.id.et_input_message)).setText("BT006");
        // Confirming the dialog starts the detail screen from home, which next then opens.
        tap(dialog(), "确定");
        ButieDetailedActivity detail = next(home);
        // BT006 holds two serial numbers, and each row reads serial, amount, product and date.
        assertEquals(List.of("S/N:SN2503001", "200.00元", "恒温花洒套装", "2025-03-31", "S/N:SN2503002", "100.00元", "面盆龙头", "2025-03-31"),
                texts(detail.findViewById(R.id.rc_list)));

        // An unknown code passed as the bt_code extra leaves the list empty.
        ButieDetailedActivity none = open(ButieDetailedActivity.class, "bt_code", "BT0000000");
        assertTrue(texts(none.findViewById(R.id.hl_status_hint)).contains("暂无数据"));
    }

    @Test
    public void installationsPerStoreByDatesSortedAndSearched() {
        AzlAgentListActivity list = menu("3006");
        // The default range runs from 30 days back to today, computed with TimeUtils so the
        // assertion holds on any run date.
        assertEquals("日期:" + TimeUtils.getDateAfter(-30) + "至" + TimeUtils.getNowTime(), text(list, R.id.tv_filter_txt));

        right(list);
        FilterSHActivity filter = next(list);
        View page = filter.getWindow().getDecorView();
        assertEquals(View.GONE, filter.findViewById(R.id.ll_sts).getVisibility());
        tap(page, "自定义");
        // Only the start date is set, so 确定 must refuse with a toast and keep the filter open.
        pickDate(filter, R.id.tv_date_1, 2024, 3, 1);
        tap(page, "确定");
        assertEquals("请选择开始和结束日期", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        pickDate(filter, R.id.tv_date_2, 2024, 5, 31);
        tap(page, "确定");
        // The filter finishes with its result; result delivers it to the list, which reloads for
        // 2024-03-01 to 2024-05-31.
        result(list, filter);
        // The total sums the three stores: 2+1+1 = 4 sold and 1+1+0 = 2 installed.
        assertEquals("共计成交4台，装机2台", text(list, R.id.tv_count));
        assertEquals(List.of("石岐门店\n成交2台，装机1台", "小榄门店\n成交1台，装机1台", "禅城门店\n成交1台，装机0台"), texts(list.findViewById(R.id.rc_list)));

        // The ll_zjl sort toggle is tapped twice, after which the store with 0 installed must lead
        // the list.
        tap(list, R.id.ll_zjl);
        tap(list, R.id.ll_zjl);
        assertTrue(texts(list.findViewById(R.id.rc_list)).get(0).startsWith("禅城门店"));

        tap(list, R.id.ll_search);
        SearchActivity search = next(list);
        ((EditText) search.findViewById(R.id.et_search)).setText("小榄");
        // right presses the title bar's search text, which finishes the search screen with its
        // keyword.
        right(search);
        result(list, search);
        // The keyword narrows both the list and the total to the one matching store.
        assertEquals(List.of("小榄门店\n成交1台，装机1台"), texts(list.findViewById(R.id.rc_list)));
        assertEquals("共计成交1台，装机1台", text(list, R.id.tv_count));

        tap(list, R.id.ll_search);
        search = next(list);
        ((EditText) search.findViewById(R.id.et_search)).setText("无此门店");
        right(search);
        result(list, search);
        // A keyword matching no store shows the empty hint and clears the total.
        assertTrue(texts(list.findViewById(R.id.hl_status_hint)).contains("暂无数据"));
        assertEquals("", text(list, R.id.tv_count));
    }

    /**
     * Opens the date picker behind a field, sets it and confirms; month is 1-based here, so 3
     * becomes DatePicker's 2, March.
     */
    private static void pickDate(Activity filter, int id, int year, int month, int day) {
        tap(filter, id);
        // The tap must show a DatePickerDialog; any other latest dialog fails the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the date listener's work and any request finish before the next step.
        settle();
    }
}
