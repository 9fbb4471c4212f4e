/*
 * Walks installation orders through the scan screen, the order form, photo picking, fitting
 * selection, samples and the owner's phone check. It uses ServiceJobs helpers that tap views or
 * texts, read the latest dialog and build the screen a tap started. The photo helper feeds a
 * temporary file back as the picker's result and lets the upload settle. A complete order is then
 * checked against the backend's services and service_images rows. Other tests cover which stores
 * an installer may pick, fittings added and removed, the scan screen's errors, and the order in
 * which a dishwasher order's missing entries stop the submit.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Backend.settle;
import static com.cylero.news.testsupport.Ui.text;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.activity.AzStandardActivity;
import com.brarebex.activity.FittingListActivity;
import com.brarebex.activity.ImageActivity;
import com.brarebex.activity.InstallOrderActivity;
import com.brarebex.activity.VerificaCodeActivity;
import com.brarebex.activity.YlImgActivityd;
import com.brarebex.activity.ZbarActivity;
import com.brarebex.model.GetCodeModel;
import com.cylero.news.app.URLinterface;
import com.cylero.news.testsupport.Backend;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Installation orders: scan the machine, fill the order, upload photos, confirm the owner's phone, submit. */
public class InstallJobsTest extends ServiceJobs {

    /** Home menu 扫码安装 (3004): the scan screen, with the machine's code typed in. */
    static InstallOrderActivity scan(String code) {
        ZbarActivity zbar = menu("3004");
        ((EditText) zbar.findViewById(R.id.et_code)).setText(code);
        // Confirming the typed code looks the product up, and the screen it starts is returned as
        // the order.
        tap(zbar, R.id.btn_ok);
        return next(zbar);
    }

    /** Picks one photo for the slot (as PictureSelector's result) and uploads it. */
    static void photo(Activity screen, int slot, String name) throws Exception {
        Thread.sleep(800); // PictureSelector takes no second pick within 800 ms
        // Tapping the slot opens a source dialog, and 从相册选择 in it starts the picker.
        tap(screen, slot);
        tap(dialog(), "从相册选择");
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The photo is an empty temporary file whose name starts with the given name, so later
        // checks can find it by that name.
        File file = Files.createTempFile(name, ".jpg").toFile();
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        // The file comes back through PictureSelector's result intent as the media's compressed
        // path.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // Lets the upload's reply be handled before the next step.
        settle();
    }

    @Test
    public void installOrderIsSubmittedAfterTheOwnersPhoneIsConfirmed() throws Exception {
        InstallOrderActivity order = scan("SN2405004");
        assertTrue(texts(order.findViewById(R.id.product)).contains("恒温花洒套装"));
        // Scanning SN2405004 fills in the product and its store.
        assertEquals("石岐门店", text(order, R.id.tv_fenxiao_name));

        ((EditText) order.findViewById(R.id.et_name)).setText("周先生");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13611112222");
        tap(order, R.id.tv_address);
        // The address dialog is a cascade: province, then city, then district.
        tap(dialog(), "广东省");
        tap(dialog(), "佛山市");
        tap(dialog(), "禅城区");
        ((EditText) order.findViewById(R.id.et_address)).setText("季华路1号");
        tap(order, R.id.ll_select_fenxiao);
        tap(dialog(), "小榄门店");
        tap(order, R.id.ll_select_azinfo);
        // The installer dialog stays open while its 请选择 picks from a second dialog, and 确定
        // confirms back onto the order.
        View info = dialog();
        tap(info, "请选择");
        tap(dialog(), "赵师傅(13700000011)");
        tap(info, "确定");
        // The label joins the chosen installer with the unit 张伟卫浴店.
        assertEquals("赵师傅(13700000011)张伟卫浴店", text(order, R.id.tv_azr_azdw));
        tap(order, R.id.ll_select_serve_man);
        tap(dialog(), "刘服务");
        tap(order, R.id.tv_ytq);
        tap(order, R.id.tv_bxg);
        photo(order, R.id.img_zm, "zm");
        photo(order, R.id.img_tq, "tq");
        photo(order, R.id.img_wg, "wg");
        tap(order.getWindow().getDecorView(), "已遵循公司安装标准执行");
        // Submitting a complete order opens the phone check instead of saving.
        right(order);

        VerificaCodeActivity verify = next(order);
        // The check goes to the owner's phone typed above.
        assertTrue(text(verify, R.id.tv_dxyz_label).endsWith("13611112222"));
        tap(verify.getWindow().getDecorView(), "获取验证码");
        ((EditText) verify.findViewById(R.id.et_phone)).setText(Backend.code("13611112222"));
        tap(verify.getWindow().getDecorView(), "确定");
        assertTrue(verify.isFinishing());
        // Hands the check's result back to the order, which then saves and closes.
        result(order, verify);

        assertTrue(order.isFinishing());
        Map<String, String> row = Backend.row("services", "sequence_code", "SN2405004");
        assertEquals("周先生 13611112222 广东省佛山市禅城区季华路1号", row.get("arr_man") + " " + row.get("arr_tel") + " "
                + row.get("province") + row.get("city") + row.get("county") + row.get("arr_address"));
        // The chosen 小榄门店 is stored as F002 and the service manager and installer by name, with
        // srv_type 安装.
        assertEquals("F002 刘服务 赵师傅(13700000011) 不锈钢金属波纹管 安装", row.get("fxs_agentcode") + " " + row.get("serven_man") + " "
                + row.get("srv_man") + " " + row.get("tube_type") + " " + row.get("srv_type"));
        List<String> photos = Backend.rows("service_images").stream().filter(r -> row.get("srv_code").equals(r.get("ordercode")))
                .map(r -> r.get("image_memo")).collect(Collectors.toList());
        // Photos are stored in upload order, each with its slot's memo.
        assertEquals(List.of("安装正面", "安装通气", "安装完工"), photos);
    }

    @Test
    public void installerPicksTheStoreAmongItsOwnDealersStores() {
        // Signs in as installer 13700000012 before scanning.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700000012");
        InstallOrderActivity order = scan("SN2404003");
        tap(order, R.id.ll_select_fenxiao);
        List<String> stores = texts(dialog());
        assertTrue(stores.containsAll(List.of("石岐门店", "小榄门店")));
        // Only this installer's dealer's stores are offered, and 禅城门店 is not among them.
        assertFalse(stores.contains("禅城门店"));
    }

    @Test
    public void fittingsFromTheStockJoinTheOrderAndCanBeRemoved() {
        InstallOrderActivity order = scan("SN2404003");
        tap(order, R.id.stb_haocai);
        FittingListActivity fittings = next(order);
        // The stock list shows each fitting with its available amount.
        assertTrue(texts(fittings.getWindow().getDecorView()).containsAll(List.of("不锈钢地漏", "面盆龙头", "可用量:5")));
        ((EditText) fittings.findViewById(R.id.et_search)).setText("地漏");
        tap(fittings, R.id.btn_search);
        // Searching 地漏 keeps only the matching fittings.
        assertFalse(texts(fittings.getWindow().getDecorView()).contains("面盆龙头"));
        tap(fittings.getWindow().getDecorView(), "添加");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        back(order);
        List<String> parts = texts(order.findViewById(R.id.rc_select_product));
        // Back on the order, the fitting shows as one piece at 45.50, with its delete action.
        assertEquals(List.of("不锈钢地漏", "型号:CY-310", "45.50         X1个", "删除"), parts);
        tap(order.findViewById(R.id.rc_select_product), "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting leaves the selection empty.
        assertEquals(0, ((RecyclerView) order.findViewById(R.id.rc_select_product)).getAdapter().getItemCount());
    }

    @Test
    public void samplesPreviewAndStandardOpenFromTheOrder() throws Exception {
        InstallOrderActivity order = scan("SN2404003");
        tap(order, R.id.img_sl_zm);
        // The sample for the front photo opens with type 洗碗1.
        YlImgActivityd sample = next(order);
        assertEquals("洗碗1", text(sample, R.id.tv_type));
        photo(order, R.id.img_zm, "zm");
        // Once a photo is uploaded, the slot's label offers to choose again.
        assertEquals("重新选择", text(order, R.id.tv_zm_label));
        tap(order, R.id.tv_yl_zm);
        Intent preview = shadowOf(order).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens the uploaded file, whose temporary name holds zm.
        assertTrue(preview.getStringArrayListExtra("images").get(0).contains("zm"));
        tap(order, R.id.tv_azbz);
        AzStandardActivity standard = next(order);
        // The standard screen shows the az_standard string.
        assertEquals(standard.getString(R.string.az_standard), text(standard, R.id.tv_standard));
    }

    @Test
    public void aCodeNotFoundOrNoServerLeavesTheScanScreen() {
        ZbarActivity zbar = menu("3004");
        ((EditText) zbar.findViewById(R.id.et_code)).setText("SN0000000");
        tap(zbar, R.id.btn_ok);
        // An unknown code is answered with a toast.
        assertEquals("未查询到该产品", ShadowToast.getTextOfLatestToast());
        // Nothing listens on port 1 of the local host, so the lookup fails with 服务器异常.
        URLinterface.setURL("http://127.0.0.1:1/");
        tap(zbar, R.id.btn_ok);
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        // Neither failure started the order screen.
        assertNull(shadowOf(zbar).getNextStartedActivity());
    }

    /** A dishwasher: no vent or gas pipe rows, a fourth photo; each check stops the submit with its prompt. */
    @Test
    public void submitStopsAtTheFirstMissingEntry() throws Exception {
        // Opens the order directly with a dishwasher product model, without going through the
        // scan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstallOrderActivity.class).putExtra("sequence", "SN2499999")
                .putExtra("GetCodeModel", new Gson().fromJson("{\"rows\":[{\"product_id\":\"1\",\"product_name\":\"嵌入式洗碗机\",\"agent_name\":\"\"}]}", GetCodeModel.class));
        InstallOrderActivity order = open(intent);
        // A dishwasher hides the ll_tongqi row and shows rl_is_yhq.
        assertEquals(View.GONE, order.findViewById(R.id.ll_tongqi).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_is_yhq).getVisibility());
        View page = order.getWindow().getDecorView();
        // refused submits and expects this prompt, and the owner's phone is checked before the
        // name.
        refused(order, "请填写业主联系方式");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13611113333");
        refused(order, "请填写业主姓名");
        ((EditText) order.findViewById(R.id.et_name)).setText("吴女士");
        // With no address set, submitting brings up a dialog whose 确定 opens the address cascade.
        right(order);
        tap(dialog(), "确定");
        tap(dialog(), "广东省");
        tap(dialog(), "深圳市");
        tap(dialog(), "南山区");
        assertEquals("广东省 深圳市 南山区", text(order, R.id.tv_address));
        ((EditText) order.findViewById(R.id.et_address)).setText("中关村1号");
        refused(order, "请选择购买门店");
        tap(order, R.id.ll_select_fenxiao);
        tap(dialog(), "禅城门店");
        refused(order, "请选择安装人");
        tap(order, R.id.ll_select_azinfo);
        View info = dialog();
        tap(info, "确定");
        // Confirming the installer dialog with no installer chosen only toasts, and the dialog
        // stays open for the pick.
        assertEquals("请选择安装人", ShadowToast.getTextOfLatestToast());
        tap(info, "请选择");
        tap(dialog(), "钱师傅(13700000012)");
        tap(info, "确定");
        refused(order, "请选择服务经理");
        tap(order, R.id.ll_select_serve_man);
        tap(dialog(), "陈经理");
        // With no photo at all, the prompt is the general one.
        refused(order, "请上传相关图片");
        photo(order, R.id.img_zm, "zm");
        photo(order, R.id.img_tq, "tq");
        photo(order, R.id.img_wg, "wg");
        // The three usual photos are not enough, because a dishwasher also needs the yh photo.
        refused(order, "请上传相关图片(洗碗机)");
        photo(order, R.id.img_yh, "yh");
        refused(order, "请检查是否遵循公司安装标准执行");
        tap(page, "已遵循公司安装标准执行");
        right(order);

        VerificaCodeActivity verify = next(order);
        tap(verify.getWindow().getDecorView(), "确定");
        // Confirming without entering the code is refused, and the check stays open.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());
    }
}
