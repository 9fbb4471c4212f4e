/*
 * Walks the cleaning orders opened through menu("3001") from the list to an order, the barcode
 * check, the cleaning form and the hand-in, then checks the services and service_images rows the
 * backend stores. Each test takes the activity the previous screen started through next(...) and
 * works on it. Results are read back from screen texts and backend rows, and the list's filters
 * are set through FilterSHActivity.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Ui.text;
import android.view.View;
import android.widget.EditText;

import com.brarebex.activity.BYlistActivity;
import com.brarebex.activity.FilterSHActivity;
import com.brarebex.activity.FittingListActivity;
import com.brarebex.activity.QXCompleteActivity;
import com.brarebex.activity.QXStandardActivity;
import com.brarebex.activity.Qxd_xq_noActivity;
import com.brarebex.activity.ServeDetailActivity;
import com.brarebex.activity.ZbarActivity;
import com.cylero.news.app.URLinterface;
import com.cylero.news.testsupport.Backend;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cleaning (maintenance) orders: the list with its filters, the order, the scan and the cleaning result. */
public class CleaningJobsTest extends ServiceJobs {

    @Test
    public void cleaningIsScannedPhotographedAndHandedIn() throws Exception {
        BYlistActivity list = menu("3001");
        tap(list.findViewById(R.id.serve_list), "单号:FW2405003");
        Qxd_xq_noActivity order = next(list);
        assertEquals("林女士  13600000002", text(order, R.id.tv_arr_name));
        tap(order, R.id.btn_qingxi);
        ZbarActivity zbar = next(order);
        ((EditText) zbar.findViewById(R.id.et_code)).setText("SN2404002");
        // SN2404002 is the code that matches FW2405003, so the check passes and the cleaning form
        // opens.
        tap(zbar, R.id.btn_ok);
        ServeDetailActivity cleaning = next(zbar);

        tap(cleaning, R.id.stb_haocai);
        FittingListActivity fittings = next(cleaning);
        // A fitting added from the list shows on the form after going back and can be removed
        // again, leaving the selection empty.
        tap(fittings.getWindow().getDecorView(), "添加");
        back(cleaning);
        assertTrue(texts(cleaning.findViewById(R.id.rc_select_product)).contains("不锈钢地漏"));
        tap(cleaning.findViewById(R.id.rc_select_product), "删除");
        assertTrue(texts(cleaning.findViewById(R.id.rc_select_product)).isEmpty());
        // The order view opened from the form has no 清洗 button.
        tap(cleaning, R.id.stb_update_order);
        Qxd_xq_noActivity look = next(cleaning);
        assertEquals(View.GONE, look.findViewById(R.id.btn_qingxi).getVisibility());
        tap(cleaning, R.id.tv_qxbz);
        QXStandardActivity standard = next(cleaning);
        assertEquals(standard.getString(R.string.qx_standard), text(standard, R.id.tv_standard));
        tap(cleaning, R.id.stb_shoufei);
        View fees = dialog();
        ((EditText) fees.findViewById(R.id.et_dialog_smf)).setText("30");
        ((EditText) fees.findViewById(R.id.et_dialog_pjf)).setText("12.5");
        tap(fees, "确定");
        // Fees typed as 30 and 12.5 come back with two decimals, and fees left empty show 0.00.
        assertEquals("配件费:12.50元，维修费:0.00元，上门费:30.00元，远程费:0.00元,其他:0.00元", text(cleaning, R.id.tv_feiyong));
        // Three photos are taken: preparation, cleaning and finished; the backend rows checked
        // below carry these three memos.
        InstallJobsTest.photo(cleaning, R.id.img_zm, "zb");
        InstallJobsTest.photo(cleaning, R.id.img_tq, "qx");
        InstallJobsTest.photo(cleaning, R.id.img_wg, "wg");
        ((EditText) cleaning.findViewById(R.id.et_model)).setText("滤网已清洗");
        View page = cleaning.getWindow().getDecorView();
        tap(page, "已遵循公司清洗标准执行");
        right(cleaning);

        // Handing in closes both the form and the order screen it came from.
        assertTrue(cleaning.isFinishing());
        assertTrue(order.isFinishing());
        Map<String, String> row = Backend.row("services", "srv_code", "FW2405003");
        // The order is done: status 已完成, done flag T, the result text, and both fees stored with
        // two decimals.
        assertEquals("已完成 T 滤网已清洗 12.50 30.00", row.get("srv_sts") + " " + row.get("done") + " " + row.get("srv_result") + " "
                + row.get("pj_amount") + " " + row.get("sm_amount"));
        List<String> photos = Backend.rows("service_images").stream().filter(r -> "FW2405003".equals(r.get("ordercode")))
                .map(r -> r.get("order_type") + r.get("image_memo")).sorted().collect(Collectors.toList());
        // The memos are sorted so the check doesn't depend on upload order.
        assertEquals(List.of("清洗清洗-准备", "清洗清洗-完工", "清洗清洗-清洗"), photos);
    }

    @Test
    public void listShowsTheAgentsOrdersByStatusAndFilter() {
        BYlistActivity list = menu("3001");
        List<String> all = texts(list.findViewById(R.id.serve_list));
        assertTrue(all.containsAll(List.of("单号:FW2405001", "单号:FW2405002")));
        assertFalse(all.contains("单号:FW2406001"));
        tap(list.findViewById(R.id.serve_list), "单号:FW2405002");
        QXCompleteActivity done = next(list);
        assertEquals("单号:FW2405002  已完成", text(done, R.id.tv_srv_code));
        assertEquals(View.GONE, done.findViewById(R.id.btn_qingxi).getVisibility());

        // The 未清洗 tab keeps open orders and drops finished ones.
        tap(list.getWindow().getDecorView(), "未清洗");
        List<String> open = texts(list.findViewById(R.id.serve_list));
        assertTrue(open.contains("单号:FW2405001"));
        assertFalse(open.contains("单号:FW2405002"));

        right(list);
        FilterSHActivity filter = next(list);
        View page = filter.getWindow().getDecorView();
        assertTrue(texts(page).containsAll(List.of("刘服务", "陈经理")));
        tap(page, "已清洗");
        tap(page, "自定义");
        FinanceJobs.pickDate(filter.findViewById(R.id.tv_date_1), "2024-05-01");
        FinanceJobs.pickDate(filter.findViewById(R.id.tv_date_2), "2024-05-31");
        tap(page, "确定");
        // Hands the filter's result back to the list, which then shows 已清洗 orders dated in May.
        result(list, filter);
        List<String> cleaned = texts(list.findViewById(R.id.serve_list));
        assertTrue(cleaned.contains("单号:FW2405002"));
        assertFalse(cleaned.contains("单号:FW2405001"));
    }

    @Test
    public void anotherMachineNoPhotosOrNoServerStopTheCleaning() throws Exception {
        BYlistActivity orders = menu("3001");
        tap(orders.findViewById(R.id.serve_list), "单号:FW2405001");
        Qxd_xq_noActivity order = next(orders);
        tap(order, R.id.btn_qingxi);
        ZbarActivity zbar = next(order);
        ((EditText) zbar.findViewById(R.id.et_code)).setText("SN2404002");
        tap(zbar, R.id.btn_ok);
        // A code that doesn't match the order's is refused in tv_result, and no screen opens.
        assertTrue(text(zbar, R.id.tv_result).endsWith("与清洗单条码不符"));
        assertEquals(null, shadowOf(zbar).getNextStartedActivity());
        ((EditText) zbar.findViewById(R.id.et_code)).setText("SN2404001");
        tap(zbar, R.id.btn_ok);
        ServeDetailActivity cleaning = next(zbar);
        View page = cleaning.getWindow().getDecorView();
        // Hand-in is refused step by step: the preparation photo, then the cleaning photo, then
        // the cleaning-standard checkbox.
        refused(cleaning, "请上传清洗准备图");
        InstallJobsTest.photo(cleaning, R.id.img_zm, "zb");
        refused(cleaning, "请上传清洗图");
        InstallJobsTest.photo(cleaning, R.id.img_tq, "qx");
        InstallJobsTest.photo(cleaning, R.id.img_wg, "wg");
        refused(cleaning, "请检查是否遵循公司清洗标准执行");
        tap(page, "已遵循公司清洗标准执行");
        // Port 1 on localhost has nothing listening, so the hand-in fails with 服务器异常 and the form
        // stays open.
        URLinterface.setURL("http://127.0.0.1:1/");
        right(cleaning);
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        assertFalse(cleaning.isFinishing());

        // With the URL still unreachable, a freshly opened list shows the retry hint.
        BYlistActivity list = menu("3001");
        assertTrue(texts(list.findViewById(R.id.hl_status_hint)).contains("请求出错，请点击重试"));
    }
}
