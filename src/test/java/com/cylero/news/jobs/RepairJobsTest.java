/*
 * Walks the repair-order screens: the list with its tabs and filter, one order's details, taking
 * it, checking the machine's code, the finished view, and the fault picker. The helpers it calls
 * without a class name are inherited. The data has WX2405001 waiting to be taken, WX2405002 in
 * hand and WX2405003 finished, as the tab checks show.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Ui.text;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.brarebex.activity.FilterSHActivity;
import com.brarebex.activity.RepairCompleteActivity;
import com.brarebex.activity.WXlistActivity;
import com.brarebex.activity.WXorderActivity;
import com.brarebex.activity.ZbarActivity;
import com.cylero.news.app.URLinterface;
import com.cylero.news.testsupport.Backend;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repair orders: the list with its filters, taking an order, checking the machine, the finished ones. */
public class RepairJobsTest extends ServiceJobs {

    @Test
    public void aWaitingOrderIsTakenOnce() {
        WXlistActivity list = menu("3002");
        tap(list.findViewById(R.id.rc_repair), "单号:WX2405001");
        WXorderActivity order = next(list);
        assertEquals("陈先生 广东省中山市石岐区 康华路8号 恒温花洒套装 石岐门店 赵师傅-张伟卫浴店", text(order, R.id.tv_arr_name) + " "
                + text(order, R.id.tv_arr_address) + " " + text(order, R.id.tv_product_name) + " " + text(order, R.id.tv_fenxiao_name)
                + " " + text(order, R.id.tv_wxr));
        // While an order is waiting, rbtn_bn is checked and the repair button is hidden.
        assertTrue(((RadioButton) order.findViewById(R.id.rbtn_bn)).isChecked());
        assertEquals(View.GONE, order.findViewById(R.id.btn_weixiu).getVisibility());
        // A second screen on the same order is opened before it is taken, so a second take can be
        // tried on it.
        WXorderActivity elsewhere = open(WXorderActivity.class, "srv_code", "WX2405001");

        tap(order, R.id.btn_jd);
        tap(dialog(), "确定");
        assertEquals("已成功接单", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        // Taking the order stores 处理中 in the services table.
        assertEquals("处理中", Backend.row("services", "srv_code", "WX2405001").get("srv_sts"));

        tap(elsewhere, R.id.btn_jd);
        tap(dialog(), "确定");
        // The second take fails, and that screen stays open.
        assertEquals("接单失败", ShadowToast.getTextOfLatestToast());
        assertFalse(elsewhere.isFinishing());
    }

    @Test
    public void anOrderInHandChecksTheMachineAndCallsTheOwner() {
        WXlistActivity list = menu("3002");
        tap(list.getWindow().getDecorView(), "未处理");
        // 未处理 shows the in-hand order and leaves out the finished one.
        List<String> open = texts(list.findViewById(R.id.rc_repair));
        assertTrue(open.contains("单号:WX2405002"));
        assertFalse(open.contains("单号:WX2405003"));
        tap(list.findViewById(R.id.rc_repair), "单号:WX2405002");
        WXorderActivity order = next(list);
        assertTrue(((RadioButton) order.findViewById(R.id.rbtn_bw)).isChecked());

        tap(order, R.id.tv_arr_phone);
        // Tapping the number in the phone dialog starts a dial intent, not a call.
        tap(dialog(), "13600000002");
        Intent dial = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13600000002", dial.getAction() + " " + dial.getData());

        tap(order, R.id.btn_weixiu);
        ZbarActivity zbar = next(order);
        EditText code = zbar.findViewById(R.id.et_code);
        code.setText("SN2404001");
        tap(zbar, R.id.btn_ok);
        // A code unlike the order's is reported as not matching, and the order's own code matches.
        assertTrue(text(zbar, R.id.tv_result).endsWith("与维修单条码不符"));
        code.setText("SN2404002");
        tap(zbar, R.id.btn_ok);
        assertTrue(text(zbar, R.id.tv_result).endsWith("与维修单条码一致"));
    }

    @Test
    public void finishedOrdersByTabAndByFilter() {
        WXlistActivity list = menu("3002");
        tap(list.getWindow().getDecorView(), "已处理");
        // 已处理 leaves out the in-hand order.
        assertFalse(texts(list.findViewById(R.id.rc_repair)).contains("单号:WX2405002"));
        tap(list.findViewById(R.id.rc_repair), "单号:WX2405003");
        RepairCompleteActivity done = next(list);
        assertEquals("更换花洒软管", text(done, R.id.tv_memo));

        tap(list.getWindow().getDecorView(), "全部");
        right(list);
        // right(list) starts the filter screen, which is then taken from the list.
        FilterSHActivity filter = next(list);
        tap(filter.getWindow().getDecorView(), "未处理");
        tap(filter.getWindow().getDecorView(), "自定义");
        // The custom range 2024-05-01 to 2024-05-19 together with 未处理 leaves only WX2405002 of the
        // three.
        FinanceJobs.pickDate(filter.findViewById(R.id.tv_date_1), "2024-05-01");
        FinanceJobs.pickDate(filter.findViewById(R.id.tv_date_2), "2024-05-19");
        tap(filter.getWindow().getDecorView(), "确定");
        // The filter's answer reaches the list through result() before the list is read.
        result(list, filter);
        List<String> open = texts(list.findViewById(R.id.rc_repair));
        assertTrue(open.contains("单号:WX2405002"));
        assertFalse(open.contains("单号:WX2405003"));
        assertFalse(open.contains("单号:WX2405001"));
    }

    /** The order's edit form: faults picked from the machine series' two levels go into the memo and back to the caller. */
    @Test
    public void faultsArePickedByLevel() {
        WXorderActivity order = open(WXorderActivity.class, "srv_code", "WX2405003", "type", "维修单编辑");
        tap(order, R.id.tv_select_guzhang);
        View tags = dialog();
        // The fault dialog's texts end with its confirm button.
        assertEquals(List.of("出水", "温度", "水流小", "漏水", "确定"), texts(tags));
        tap(tags, "温度");
        tap(tags, "水温不稳");
        tap(tags, "确定");
        // The memo matches a fixed reporter and wording, with .* standing for the part between,
        // and ends with the two levels as 温度:水温不稳.
        assertTrue(text(order, R.id.tv_memo).matches("陈先生在.*通过400电话报修,报修内容为:温度:水温不稳"));
        right(order);
        // Leaving through right() returns result code 1005 with only the second-level fault in
        // fault_type.
        assertEquals(1005, shadowOf(order).getResultCode());
        assertEquals("水温不稳", shadowOf(order).getResultIntent().getStringExtra("fault_type"));
    }

    @Test
    public void anEmptyListOrNoServerShowsAHint() {
        // The list is pointed at port 1 on this machine, where loading fails and the hint offers a
        // retry.
        URLinterface.setURL("http://127.0.0.1:1/");
        WXlistActivity list = menu("3002");
        View hint = list.findViewById(R.id.hl_status_hint);
        assertTrue(texts(hint).contains("请求出错，请点击重试"));
        // The retry comes after signing in again, and the list then shows the finished order.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        tap(hint, "请求出错，请点击重试");
        assertTrue(texts(list.findViewById(R.id.rc_repair)).contains("单号:WX2405003"));

        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000002");
        // A different account gets an empty list, shown as 暂无数据.
        assertTrue(texts(menu("3002").findViewById(R.id.hl_status_hint)).contains("暂无数据"));
    }
}
