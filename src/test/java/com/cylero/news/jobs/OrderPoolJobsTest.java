/*
 * Drives the order-pool screens under Robolectric against the test Backend: OrderPoolActivity's
 * per-agent totals for a date range, its sort toggle and search, then OrderAgentActivity for one
 * agent's orders; NoPlacedActivity's agents without orders; and BianGengQuGuang, reached through
 * home menu code 2012. Each test opens a screen as a given login, polls with until() while the
 * asynchronous load renders, and compares shown text with rows read from Backend. Expected counts
 * and sums therefore follow the seeded data. Screens started for a result are never run; their
 * answer is replayed through the shadow's receiveResult.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Backend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.BianGengQuGuang;
import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.ui.activity.NoPlacedActivity;
import com.cylero.news.ui.activity.OrderAgentActivity;
import com.cylero.news.ui.activity.OrderPoolActivity;
import com.cylero.news.utils.TimeUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.menu.StartWindow;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

/** Orders summed by agent, one agent's orders, agents without orders, and changing an agent's area manager. */
public class OrderPoolJobsTest extends CartJobsBase {
    // the area manager list, as BianGengQuGuang looks it up
    private static final int bgqg_listV = com.qd.testcodeobfuscation.R.style.Base_DialogWindowTitle_AppCompat;

    @Test
    public void ordersSummedByAgentThenOneAgentsOrders() {
        // An empty intent leaves the pool on its default period, so the wait accepts either the
        // empty-list text or a totals line.
        OrderPoolActivity pool = open("13800000001", OrderPoolActivity.class, new Intent());
        // the last 30 days hold none of 张伟卫浴店's orders (of 2024)
        until(() -> texts(pool).contains("暂无数据") || texts(pool).contains("单，成交额"));
        assertFalse(texts(pool).contains("张伟卫浴店"));

        // The filter screen is only captured, not run: its answer is fed back with result code -1
        // (RESULT_OK) and a custom range covering all of 2024.
        pool.onRightClick(null);
        Intent filter = shadowOf(pool).getNextStartedActivityForResult().intent;
        shadowOf(pool).receiveResult(filter, -1, new Intent().putExtra("date", "自定义").putExtra("date_1", "2024-01-01").putExtra("date_2", "2024-12-31"));
        until(() -> texts(pool).contains("张伟卫浴店"));
        // Expected totals are recomputed from the backend rows whose back_date starts with 2024,
        // so the header check tracks whatever the backend holds.
        List<Map<String, String>> orders = Backend.rows("orders").stream().filter(o -> o.get("back_date").startsWith("2024")).collect(Collectors.toList());
        assertTrue(texts(pool), texts(pool).contains("共计成交" + orders.size() + "单, " + sum(orders) + "元"));
        // largest sum first, then the other way round
        String text = texts(pool.findViewById(R.id.rc_list));
        assertTrue(text, text.indexOf("张伟卫浴店") < text.indexOf("李娜建材"));
        // ll_ccl flips the sort to ascending; each poll re-reads the list because the adapter
        // refreshes after the tap, and indexOf >= 0 keeps a missing name from passing as -1.
        tap(pool.findViewById(R.id.ll_ccl));
        until(() -> texts(pool.findViewById(R.id.rc_list)).indexOf("陈静卫浴专卖") >= 0
                && texts(pool.findViewById(R.id.rc_list)).indexOf("陈静卫浴专卖") < texts(pool.findViewById(R.id.rc_list)).indexOf("李娜建材"));

        tap(pool.findViewById(R.id.ll_search));
        Intent search = shadowOf(pool).getNextStartedActivityForResult().intent;
        // The search answer narrows the list to agent A001, whose row also shows its area manager
        // and its own count and sum.
        shadowOf(pool).receiveResult(search, -1, new Intent().putExtra("search_txt", "张伟"));
        until(() -> !texts(pool.findViewById(R.id.rc_list)).contains("李娜建材"));
        List<Map<String, String>> own = orders.stream().filter(o -> o.get("agent_code").equals("A001")).collect(Collectors.toList());
        assertTrue(texts(pool).contains("张伟卫浴店|区域经理:李娜|成交" + own.size() + "单，成交额" + sum(own) + "元"));

        ((RecyclerView) pool.findViewById(R.id.rc_list)).getChildAt(0).performClick();
        // Clicking the first row starts OrderAgentActivity with the agent_code extra; that intent
        // is kept and reused below.
        Intent agent = shadowOf(pool).getNextStartedActivity();
        assertEquals("A001", agent.getStringExtra("agent_code"));
        // a search that finds no agent shows no total either
        shadowOf(pool).receiveResult(search, -1, new Intent().putExtra("search_txt", "无此经销商"));
        until(() -> ((TextView) pool.findViewById(R.id.tv_count)).getText().toString().equals("共计成交0单, 0.00元"));
        OrderAgentActivity agentOrders = open("13800000001", OrderAgentActivity.class, agent);
        until(() -> texts(agentOrders).contains("订单号:"));
        String shown = texts(agentOrders);
        // One agent's orders are listed newest first: the 2024-06-01 order precedes the 2024-05-25
        // one.
        assertTrue(shown, shown.indexOf("订单号:XS20240601006|日期:2024-06-01 08:45:00|金额:1648.00元") < shown.indexOf("订单号:XS20240525005"));

        // putExtra changes the captured intent itself, adding a 2025 range in which this agent has
        // no orders.
        OrderAgentActivity none = open("13800000001", OrderAgentActivity.class, agent.putExtra("back_date1", "2025-01-01").putExtra("back_date2", "2025-12-31"));
        until(() -> texts(none).contains("暂无数据"));
    }

    private static BigDecimal sum(List<Map<String, String>> orders) {
        // Amounts are summed as BigDecimal, avoiding double rounding, and setScale(2) turns 1648
        // into 1648.00 to match the screen; an empty list gives 0.00, and setScale without a
        // rounding mode throws if any amount has more than two decimals.
        return orders.stream().map(o -> new BigDecimal(o.get("yf_amount"))).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2);
    }

    @Test
    public void agentsWithoutOrdersInThePeriod() {
        // The default period is the last 30 days, which the header states from
        // TimeUtils.getDateAfter(-30) to getNowTime().
        NoPlacedActivity noPlaced = open("13800000001", NoPlacedActivity.class, new Intent());
        until(() -> texts(noPlaced).contains("王强五金"));
        assertTrue(texts(noPlaced).contains("统计日期:" + TimeUtils.getDateAfter(-30) + "   到   " + TimeUtils.getNowTime()));
        // The area manager is read from the backend row, because anAgentChangesItsAreaManager
        // rewrites that field.
        assertTrue(texts(noPlaced).contains("王强五金|区域经理:" + rows("agents", "agent_code", "B001").get(0).get("domain_man") + "|联系电话:13900000003"));
        ((RecyclerView) noPlaced.findViewById(R.id.rc_top)).getChildAt(3).performClick();
        // The fourth period chip widens the range to 180 days; only the start date is checked.
        until(() -> texts(noPlaced).contains("统计日期:" + TimeUtils.getDateAfter(-180)));
    }

    @Test
    public void anAgentChangesItsAreaManager() {
        // the home menu's 变更区域经理 entry, on the home screen
        MainActivity home = open("13900000003", MainActivity.class, new Intent());
        // The menu action starts the change screen asynchronously; peekNextStartedActivity polls
        // without consuming the intent, which the next line then takes.
        StartWindow.getMenuName("2012", home);
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        BianGengQuGuang change = open("13900000003", BianGengQuGuang.class, shadowOf(home).getNextStartedActivity());
        ListView managers = change.findViewById(bgqg_listV);
        until(() -> managers.getAdapter() != null);
        assertTrue(texts(change).contains("当前区域经理    王强"));
        // This agent can choose between two area managers.
        assertEquals(2, managers.getAdapter().getCount());
        click(change.getWindow().getDecorView(), "提交");
        // Submitting before a manager is chosen is refused with a toast and no backend call.
        assertEquals("请选择区域经理!", toast());

        managers.performItemClick(managers.getAdapter().getView(1, null, managers), 1, 1);
        click(change.getWindow().getDecorView(), "提交");
        until(() -> "变更区管成功".equals(toast()));
        // Success is confirmed in the backend row, not only in the toast.
        assertEquals("陈刚", rows("agents", "agent_code", "B001").get(0).get("domain_man"));

        // an area manager has no agent of its own: there is no store to change
        MainActivity manager = open("13800000005", MainActivity.class, new Intent());
        // An area manager's login has no store, so the same menu code only toasts and starts
        // nothing.
        StartWindow.getMenuName("2012", manager);
        until(() -> "未查询到数据".equals(toast()));
        assertNull(shadowOf(manager).getNextStartedActivity());
    }
}
