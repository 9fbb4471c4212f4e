/*
 * Covers FhqrActivity, the list of dispatch lines awaiting shipment, and FhqrDetailActivity,
 * reached by scanning an order code, both opened from menu code 1005. Screen changes go through
 * next(), which takes the activity a screen started, and back(), which returns its result; scan()
 * and search() wrap the capture and search screens this way. Backend.idleUntil waits for
 * asynchronous loads and posts. Each test ends by reading the backend fhqr row through shipped(),
 * so status, carrier, waybill, count and shipper are compared in one string.
 */
package com.cylero.news.jobs;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.activity.SearchActivity;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.FhqrActivity;
import com.cylero.news.ui.activity.FhqrDetailActivity;
import com.cylero.news.ui.activity.QrcodeActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.zxing.activity.CaptureActivity;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shipping confirmation: choosing dispatch lines, the carrier, the scanned waybill and order codes. */
public class ShippingConfirmJobsTest extends OrdersUi {
    private static String shipped(String id) {
        Map<String, String> r = Backend.row("fhqr", "id", id);
        // Fields are joined with | in a fixed order; a line shipped without a count yields an
        // empty field, as in ||.
        return r.get("sh_sts") + "|" + r.get("taf_company") + "|" + r.get("taf_code") + "|" + r.get("num") + "|" + r.get("man");
    }

    // the scan stand-in: the user types what a scan would read
    private static void scan(QrcodeActivity qrcode, String code) {
        CaptureActivity capture = next(qrcode);
        // The capture screen's first content view holds a text field and a button, which stand in
        // for the camera.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        // back() returns the typed code as the capture result to the QR screen.
        back(qrcode, capture);
    }

    private static void search(FhqrActivity screen, String text) {
        tap(screen.findViewById(R.id.ll_search));
        SearchActivity search = next(screen);
        ((TextView) search.findViewById(R.id.et_search)).setText(text);
        // The title bar's right view submits the search text.
        search.getTitleBar().getRightView().performClick();
        back(screen, search);
    }

    @Test
    public void confirmingSearchedLinesShipsThemWithTheScannedWaybill() {
        FhqrActivity screen = next(menu("1005", null));
        RecyclerView list = screen.findViewById(R.id.rc_list);
        Backend.idleUntil(() -> texts(list).contains("李娜"));
        tap(screen.findViewById(R.id.btn_ok));
        // Confirming with no line ticked is refused by toast.
        assertEquals("还没有选择", toast());

        // 全选 on a search that finds nothing ticks no hidden line
        search(screen, "王");
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        tap(screen.findViewById(R.id.ll_selectall));
        // 全选 counts only the lines shown, so an empty search leaves the button at zero.
        assertEquals("确认发货(0)", ((TextView) screen.findViewById(R.id.btn_ok)).getText().toString());

        search(screen, "李娜");
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        list.getChildAt(0).findViewById(R.id.cb_check).performClick();
        // Ticking the one line left by the search updates the button count to one.
        assertEquals("确认发货(1)", ((TextView) screen.findViewById(R.id.btn_ok)).getText().toString());

        tap(screen.findViewById(R.id.btn_ok));
        dialog().findViewById(R.id.btn_ok).performClick();
        // The shipping dialog requires a carrier first.
        assertEquals("请选择物流公司", toast());
        Dialog confirm = dialog();
        ((TextView) confirm.findViewById(R.id.et_count)).setText("2");
        confirm.findViewById(R.id.ll_wuliu).performClick();
        // The carrier list loads asynchronously; the wait ensures a known entry is shown before
        // picking.
        Backend.idleUntil(() -> dialogTexts().contains("德邦物流"));
        pick("顺丰速运");
        // The scan icon opens QrcodeActivity from the list screen, and the scanned code flows back
        // into et_code.
        confirm.findViewById(R.id.img_saoma).performClick();
        QrcodeActivity qrcode = next(screen);
        scan(qrcode, "SF9009");
        back(screen, qrcode);
        TextView waybill = confirm.findViewById(R.id.et_code);
        assertEquals("SF9009", waybill.getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        Backend.idleUntil(() -> "确认发货成功".equals(toast()));
        // Line PH3 is marked T with the carrier, the scanned waybill, the count of 2 typed above,
        // and the login's user.
        assertEquals("T|顺丰速运|SF9009|2|张伟", shipped("PH3"));
    }

    @Test
    public void scanningAnOrderShowsItsWaitingLinesAndShipsThemAll() {
        FhqrActivity list = next(menu("1005", null));
        // The list's title bar opens the scanner directly; scanning an order code opens that
        // order's waiting lines.
        list.getTitleBar().getRightView().performClick();
        QrcodeActivity qrcode = next(list);
        scan(qrcode, "XS20240601006");
        FhqrDetailActivity screen = next(qrcode);
        Backend.idleUntil(() -> texts(screen.findViewById(R.id.rc_list)).contains("不锈钢地漏 x1"));
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("XS20240601006|复制|2024-06-01 08:45:00|张伟|13800000001|广东省中山市石岐区民生路8号|"));
        // Three items totalling 1648.00 are shown, and the ship button counts all three.
        assertTrue(shown.contains("共3项|¥1648.00|"));
        Button ship = screen.findViewById(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_CompoundButton_Switch);
        assertEquals("确认发货(3)", ship.getText().toString());

        tap(ship);
        Dialog confirm = dialog();
        confirm.findViewById(R.id.ll_wuliu).performClick();
        Backend.idleUntil(() -> dialogTexts().contains("德邦物流"));
        pick("德邦物流");
        ((TextView) confirm.findViewById(R.id.et_code)).setText("DB7007");
        confirm.findViewById(R.id.btn_ok).performClick();
        Backend.idleUntil(screen::isFinishing);
        assertEquals("确认发货成功", toast());
        assertEquals("T|德邦物流|DB7007||张伟", shipped("PH1"));
        // Both lines of the order ship together; no count was typed, so num stays empty.
        assertEquals("T|德邦物流|DB7007||张伟", shipped("PH2"));

        // Reopening the same order finds no line left waiting.
        open(screen.getIntent());
        Backend.idleUntil(() -> "未查询到待发货的订单".equals(toast()));
    }
}
