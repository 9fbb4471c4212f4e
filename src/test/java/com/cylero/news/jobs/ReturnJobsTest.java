/*
 * Drives the after-sales flow against the backend. A product menu lookup opens the type list, and
 * the chosen type opens TuihuoActivity. The test then checks its refusal prompts one by one,
 * submits successfully, and reads the stored after_sales and after_images rows back. The private
 * helpers fill the shared tail of a request and press the submit view, so each test sets only what
 * differs. Steps must run in screen order, because next opens only what the previous screen
 * started and each refusal depends on the fields filled before it.
 */
package com.cylero.news.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylero.news.model.ShouhouProjuctModel;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.ShouhouTypeActivity;
import com.cylero.news.ui.activity.TuihuoActivity;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After-sales: the product's after-sales types, then a return or repair request with its account and images. */
public class ReturnJobsTest extends OrdersUi {
    /**
     * Sets the field's text directly, so the value is already there when the screen reads the form
     * on submit.
     */
    private static void type(TuihuoActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    // the reason, one parcel sent back this way, then submit
    private static void request(TuihuoActivity screen, String why, String way, String waybill) {
        type(screen, R.id.et_model, why);
        tap(screen.findViewById(R.id.tv_kd));
        // pick chooses from the list that the tap on tv_kd brings up, so the tap must come first.
        pick(way);
        type(screen, R.id.et_kd_code, waybill);
        type(screen, R.id.et_kd_num, "1");
        // Submit is pressed last, so any refusal that follows reflects every field set above.
        tap(submit(screen));
    }

    private static View submit(TuihuoActivity screen) {
        // Every submit in this class goes through this lookup, so a changed id needs updating only
        // here.
        return screen.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1);
    }

    @Test
    public void returnRequestWithReasonAccountAndImagesIsStored() {
        ShouhouTypeActivity types = next(menu("1008", "CY-101"));
        // The product header must show the name and model/colour before any type is chosen.
        assertTrue(texts(types.getWindow().getDecorView()).contains("恒温花洒套装|CY-101/银色|"));
        // The types arrive from the backend after the screen opens, so the test waits for the list
        // to fill before clicking 退货.
        Backend.idleUntil(() -> texts(types.findViewById(R.id.rc_list)).contains("产品维修"));
        click(types.findViewById(R.id.rc_list), "退货");
        TuihuoActivity screen = next(types);
        TextView name = screen.findViewById(R.id.et_name);
        // Name, phone and address are filled from the signed-in account after a backend answer, so
        // the test waits for a non-empty name before reading all three.
        Backend.idleUntil(() -> name.length() > 0);
        assertEquals("张伟|13800000001|广东省中山市", name.getText() + "|" + ((TextView) screen.findViewById(R.id.et_phone)).getText()
                + "|" + ((TextView) screen.findViewById(R.id.et_address)).getText());
        // An empty form must stop at the first check, the return reason.
        tap(submit(screen));
        assertEquals("请选择退货原因", toast());

        tap(screen.findViewById(R.id.stb_thyy));
        // Each dialog is awaited by its title before pick, so the choice is made in the right
        // list.
        Backend.idleUntil(() -> dialogTexts().contains("退货原因"));
        pick("发错货");
        tap(screen.findViewById(R.id.stb_tkfs));
        Backend.idleUntil(() -> dialogTexts().contains("选择账户"));
        pick("张伟 工商银行\n6222000011112222");
        tap(screen.findViewById(R.id.img_jia));
        request(screen, "收到的颜色不对", "快递", "SF5005");
        // Every field except the images is now valid, so the image check is the one that refuses.
        assertEquals("请上传至少一张图片", toast());

        click(screen.findViewById(R.id.rc_img), "+ 图片");
        pickImage(screen, "src/main/res/mipmap-xhdpi/voucher_icon.png", "src/main/res/mipmap-xhdpi/give_icon.png");
        tap(submit(screen));
        // Success is known only from the toast, so the test polls for it before reading the stored
        // rows.
        Backend.idleUntil(() -> "提交成功".equals(toast()));
        // The row is found by its waybill SF5005, the value this test's request carries.
        Map<String, String> request = Backend.row("after_sales", "logistics_code", "SF5005");
        // The fields are joined with | so one assertion reports every mismatch; the memo is the
        // text typed through request, and the logistics type is the way picked there.
        assertEquals("A001|退货|发错货|收到的颜色不对|3|SP1|B01|快递", request.get("agent_code") + "|" + request.get("after_type") + "|" + request.get("after_why")
                + "|" + request.get("after_memo") + "|" + request.get("order_num") + "|" + request.get("product_id") + "|" + request.get("bank_id")
                + "|" + request.get("logistics_type"));
        // a row for each photo
        assertEquals(List.of("voucher_icon.png", "give_icon.png"), Backend.rows("after_images", "order_code", request.get("order_code"))
                .stream().map(r -> r.get("file")).collect(Collectors.toList()));
    }

    @Test
    public void repairAsksNoReasonButAChargeAccountAndAnUnknownModelFindsNothing() {
        menu("1008", "XX-000");
        // An unknown model only yields the not-found toast, which is polled for.
        Backend.idleUntil(() -> "未查询到数据".equals(toast()));

        // as ShouhouTypeActivity opens it for the type 产品维修
        ShouhouProjuctModel.RowsBean product = new com.google.gson.Gson().fromJson(
                "{\"id\":\"SP2\",\"product_name\":\"面盆龙头\",\"product_code\":\"CY-205\",\"product_size\":\"单孔\",\"product_num\":\"1\"}", ShouhouProjuctModel.RowsBean.class);
        // The repair screen is opened directly with the product and type extras, skipping the type
        // list.
        TuihuoActivity screen = open(new Intent(context, TuihuoActivity.class).putExtra("product", product).putExtra("type", "产品维修"));
        Backend.idleUntil(() -> ((TextView) screen.findViewById(R.id.et_name)).length() > 0);
        // This view must be hidden for 产品维修, which lets the test reach the account prompt without
        // choosing a reason.
        assertEquals(View.GONE, screen.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle).getVisibility());
        // For repair the account row is labelled as a charge account.
        assertTrue(texts(screen.findViewById(R.id.stb_tkfs)).contains("扣款账户"));
        request(screen, "漏水", "送货上门", "无");
        // With the reason, shipping way and waybill filled but no account chosen, the
        // charge-account prompt is the refusal.
        assertEquals("请选择扣款账户", toast());
    }
}
