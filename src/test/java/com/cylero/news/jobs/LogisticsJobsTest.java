/*
 * Checks the two logistics screens against the test backend's orders. The tracking screen, opened
 * with an order code and a phone, lists each waybill and the selected waybill's steps. A step that
 * names a waybill opens a trace dialog, and picking another code swaps the steps. Menu entry 1007
 * reaches the waybill list, where an untracked carrier gets an explanatory dialog and an unknown
 * order shows the empty hint.
 */
package com.cylero.news.jobs;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.WuliuActivity;
import com.cylero.news.ui.activity.WuliuTrackActivity;
import com.example.cyleRoBao.PlaceOrder.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order's waybills, their steps and their tracking. */
public class LogisticsJobsTest extends OrdersUi {
    @Test
    public void orderTrackShowsEachWaybillsStepsAndItsTrace() {
        // as an order row's logistics line opens it
        WuliuTrackActivity screen = open(new Intent(context, WuliuTrackActivity.class)
                .putExtra("back_code", "XS20240501001").putExtra("sjhm", "13800000001"));
        RecyclerView codes = screen.findViewById(R.id.rc_code), steps = screen.findViewById(R.id.rc_list);
        // The steps arrive from the backend asynchronously, so the test waits for the first
        // waybill's two rows; asserting at once would see an empty list.
        Backend.idleUntil(() -> steps.getAdapter().getItemCount() == 2);
        // Each row's text ends with a bar, so the two codes read as two bar-terminated fields.
        assertEquals("SF1001|DB2002|", texts(codes));
        assertEquals("您的订单已审核，等待发货|2024-05-01 10:00:00|【顺丰速运】运单号SF1001，点击查看物流轨迹|2024-05-01 18:00:00|", texts(steps));

        // Only the step row that names a waybill opens the trace dialog.
        click(steps, "【顺丰速运】运单号SF1001，点击查看物流轨迹");
        Backend.idleUntil(() -> dialogTexts().contains("物流轨迹"));
        assertTrue(dialogTexts(), dialogTexts().contains("【中山市】顺丰速运 已收取快件||2024-05-01 18:10:00|"));
        assertTrue(dialogTexts().contains("【中山市】已签收，签收人：张伟||2024-05-02 11:20:00|"));

        // Picking the second code reloads the steps for that waybill alone, so one row is left
        // once its carrier appears.
        click(codes, "DB2002");
        Backend.idleUntil(() -> texts(steps).contains("德邦物流"));
        assertEquals(1, steps.getAdapter().getItemCount());
    }

    @Test
    public void menuLogisticsListsTheOrdersWaybillsAndSaysWhenOneIsNotTracked() {
        Activity home = menu("1007", "XS20240520004");
        WuliuActivity screen = next(home);
        RecyclerView list = screen.findViewById(R.id.rc_list);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        click(list, "中通快递  ZT3003");
        Backend.idleUntil(() -> dialogTexts().contains("物流轨迹"));
        assertTrue(dialogTexts().contains("您的订单指定的物流公司没有接入物流信息系统，无法查询到物流轨迹，您可以直接拨打物流热线查询轨迹。"));

        // An order code the backend has no rows for shows the 暂无数据 hint.
        WuliuActivity unknown = next(menu("1007", "XS19990101999"));
        Backend.idleUntil(() -> texts(unknown.findViewById(R.id.hl_status_hint)).contains("暂无数据"));
    }
}
