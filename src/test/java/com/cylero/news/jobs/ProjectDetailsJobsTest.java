/*
 * Drives the project details screen through Robolectric, one test per job a user can do there.
 * Each test starts with details(), which signs in, builds the screen with a project code and list
 * type, and settles. The helpers below then click views, read the newest dialog or toast, follow
 * the intent the screen started, and check rows in the backend's tables. dialog() and toast() read
 * the most recent popup, and opened() takes the next queued intent, so the order of clicks and
 * checks in a test matters: a later popup hides the one a helper would have seen.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Backend.settle;
import static com.cylero.news.testsupport.Backend.row;
import static com.cylero.news.testsupport.Backend.rows;
import static com.cylero.news.testsupport.Ui.text;
import static com.cylero.news.testsupport.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.common.MyActivity;
import com.cylero.news.app.URLinterface;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.ProductsActivity;
import com.cylero.news.ui.activity.gongcheng.AddProjectActivity;
import com.cylero.news.ui.activity.gongcheng.AnnexDetailsActivity;
import com.cylero.news.ui.activity.gongcheng.GendanTxtActivity;
import com.cylero.news.ui.activity.gongcheng.NewAnnexActivity;
import com.cylero.news.ui.activity.gongcheng.OrderSpendActivity;
import com.cylero.news.ui.activity.gongcheng.ProjectAddressActivity;
import com.cylero.news.ui.activity.gongcheng.ProjectDetailsActivity;
import com.cylero.news.ui.activity.gongcheng.QianHtActivity;
import com.cylero.news.ui.activity.gongcheng.TagManageActivity;
import com.example.cyleRoBao.PlaceOrder.R;

import java.net.ServerSocket;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Project details (工程详情) and the dialogs and screens it opens, on the data file's projects GC0001..GC0007. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsJobsTest {

    /** Runs the main looper until every request (and those their answers start) has answered. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        // Extras come in key/value pairs: ("order_code", "GC0001", "type", "我的工程") puts two string
        // extras, and an odd count throws at extras[i + 1].
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The sign-in comes before the build because setup() runs the whole create-to-resume
        // lifecycle, so the screen starts with the account already signed in.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // settle() runs before returning so the callers' checks see the screen after its startup
        // work has finished.
        settle();
        return activity;
    }

    static ProjectDetailsActivity details(String code, String type) {
        // Every details test goes through here, and "type" is one of 我的工程, 工程报备 or 工程审核; the
        // buttons the tests tap differ by type.
        return open(ProjectDetailsActivity.class, "order_code", code, "type", type);
    }

    static void tap(Activity a, int id) {
        // performClick runs the listener at once, and settle() lets whatever work it started
        // finish before the next step.
        a.findViewById(id).performClick();
        settle();
    }

    static int count(Activity a, int id) {
        // Counts adapter items, not laid-out rows; the cast throws if id is not a RecyclerView.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    static Dialog dialog() {
        // Robolectric keeps the last dialog shown, so after a click that opens a new dialog this
        // returns the new one, not the dialog that was clicked.
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the latest MessageDialog, first checking its message. */
    static void confirm(String message) {
        Dialog d = dialog();
        // Checking the message first makes the test fail on the wrong dialog instead of confirming
        // whatever was shown last.
        assertEquals(message, text(d, R.id.tv_message_message));
        d.findViewById(R.id.tv_message_confirm).performClick();
        settle();
    }

    static void click(Dialog d, int id) {
        // The view is looked up inside the dialog, so an id that also exists on the screen behind
        // it is not confused with it.
        d.findViewById(id).performClick();
        settle();
    }

    /** Clicks the dialog's view and checks the toast it gives. */
    static void press(Dialog d, int id, String toast) {
        click(d, id);
        // The toast is read after click's settle(), so a toast shown once the click's work
        // finishes is already there.
        toast(toast);
    }

    /**
     * Only sets the text, with no click or settle, so validation runs when the confirm button is
     * pressed.
     */
    static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The screen that the details screen has just started, opened with its intent. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen can be taken once; with none started it returns null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the same intent passes on the extras the details screen put in, which the
        // child screen reads as it starts.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return activity;
    }

    /** The text of a view in a row of the details screen's list. */
    static String item(Activity a, int list, int position, int id) {
        RecyclerView rows = a.findViewById(list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a row the list has bound.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The row of the table whose field holds value has these fields and values (pairs). */
    static void stored(String table, String field, String value, String... expected) {
        // A missing row gives null and the loop throws; menuDeletesAProject calls row() directly
        // to check that a row is gone.
        Map<String, String> row = row(table, field, value);
        for (int i = 0; i < expected.length; i += 2) {
            // The field name is the assertion message, so a failure says which column differs.
            assertEquals(expected[i], expected[i + 1], row.get(expected[i]));
        }
    }

    static void menu(Activity a, int entry) {
        ((MyActivity) a).getTitleBar().getRightView().performClick();
        click(dialog(), entry);
    }

    /** Picks today in the date dialog that the view opens. */
    static void pickDate(Dialog d, int id) {
        click(d, id);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void showsTheProjectWithEverySection() throws Exception {
        // GC0001 has every section filled, so this is the test that checks each loaded field and
        // list.
        ProjectDetailsActivity a = details("GC0001", "我的工程");
        assertEquals("中山万达广场", text(a, R.id.tv_name_phone));
        assertEquals("陈明 13700000011", text(a, R.id.tv_user_info));
        assertEquals("广东省中山市石岐区中山路8号", text(a, R.id.tv_address));
        assertEquals("跟单人:李娜", text(a, R.id.tv_gdr));
        assertEquals("周总/13700000012", text(a, R.id.tv_yzlxr));
        assertEquals("¥120000.00", text(a, R.id.tv_baojia));
        // contract 100000, collected 30000 + 20000, materials 1200 (its project price) + 368, fees 3000 + 2000, shipped 30000 + 12000
        assertEquals("￥100000.00", text(a, R.id.tv_hetong_money));
        assertEquals("修改金额", text(a, R.id.btn_qht));
        assertEquals("￥50000.00", text(a, R.id.tv_huikuan_all));
        assertEquals("￥1568.00", text(a, R.id.tv_cailiao_money));
        assertEquals("￥5000.00", text(a, R.id.tv_huafei));
        // Arrears are contract minus collected, 100000 − 50000 = 50000, and the progress below is
        // 50000 / 100000 = 50.00%.
        assertEquals("￥50000.00", text(a, R.id.tv_qiankuan));
        assertEquals("￥42000.00", text(a, R.id.tv_fahuo_amount));
        assertEquals("50.00%", text(a, R.id.ty_jindu));
        // The profit fits contract minus materials minus fees, 100000 − 1568 − 5000 = 93432, and
        // the margin is 93432 / 100000 = 93.43%.
        assertEquals("￥93432.00", text(a, R.id.tv_yingli));
        assertEquals("93.43%", text(a, R.id.tv_mll));
        assertEquals("42000.00", text(a, R.id.tv_yingshou_amount));
        assertEquals("8000.00", text(a, R.id.tv_ys_amount));
        // The three plain amounts fit 42000 shipped, less 8000, leaving 42000 − 8000 = 34000.
        assertEquals("34000.00", text(a, R.id.tv_sy_amount));
        assertEquals("共计发货2次，42000.00元", text(a, R.id.tv_count));
        ViewGroup tags = a.findViewById(R.id.tagview);
        // Two tags and then the add chip; GC0002, which has no tags, shows the chip alone.
        assertEquals(3, tags.getChildCount());
        assertEquals("重点", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("+ 贴标签", ((TextView) tags.getChildAt(2)).getText().toString());
        assertEquals(2, count(a, R.id.rc_gendan));
        assertEquals(2, count(a, R.id.rc_huikuan));
        assertEquals(1, count(a, R.id.rc_shoukuan));
        assertEquals(2, count(a, R.id.rc_order));
        assertEquals(2, count(a, R.id.rc_cailiao));
        RecyclerView materials = a.findViewById(R.id.rc_cailiao);
        // A material row shows four decimals, while the summary amounts above show two.
        assertEquals("¥368.0000", ((TextView) materials.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(1, count(a, R.id.rc_annexlist));
        assertEquals(1, count(a, R.id.rc_address));
        assertEquals(1, count(a, R.id.rc_gmflist));
        assertEquals(View.GONE, a.findViewById(R.id.ll_gendan_null).getVisibility());
        // tv_tijiao stays hidden for a project opened from 我的工程.
        assertEquals(View.GONE, a.findViewById(R.id.tv_tijiao).getVisibility());

        // The warranty icon opens a dialog with the stored amount and period.
        tap(a, R.id.img_zhibao);
        assertEquals("5000.00", text(dialog(), R.id.tv_amount));
        assertEquals("2024-06-01 至 2026-06-01", text(dialog(), R.id.tv_time));
    }

    @Test
    public void emptyProjectShowsEmptySectionsAndAnUnknownCodeAnError() throws Exception {
        // GC0002 has no lists, tags or warranty, so each section's empty view shows instead.
        ProjectDetailsActivity a = details("GC0002", "我的工程");
        for (int id : new int[]{R.id.ll_cailiao_null, R.id.img_files_null, R.id.ll_gendan_null, R.id.ll_huikuan_null,
                R.id.ll_shoukuan_null, R.id.ll_fhjl_null, R.id.ll_address_null}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, a.findViewById(R.id.img_zhibao).getVisibility());
        assertEquals("￥0.00", text(a, R.id.tv_hetong_money));
        // With a zero contract the margin shows "--" rather than a percentage.
        assertEquals("--", text(a, R.id.tv_mll));
        assertEquals("共计发货0次，0.00元", text(a, R.id.tv_count));
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.tagview)).getChildCount());

        // An unknown code is reported in a message dialog, read here with dialog().
        details("GC9999", "我的工程");
        assertEquals("订单异常", text(dialog(), R.id.tv_message_message));
    }

    @Test
    public void childScreensGetTheProject() throws Exception {
        ProjectDetailsActivity a = details("GC0001", "我的工程");
        // the view clicked, the screen it opens, then the "type" it gets
        Object[][] opens = {
                {R.id.img_xiegendan, GendanTxtActivity.class, null},
                {R.id.stb_file, NewAnnexActivity.class, null},
                {R.id.tv_add_cailiao, ProductsActivity.class, "添加产品"},
                {R.id.ll_xiang_qing, OrderSpendActivity.class, null},
                {R.id.rl_project_address, ProjectAddressActivity.class, "添加"},
        };
        for (Object[] o : opens) {
            tap(a, (int) o[0]);
            // The intent is read right after each tap so the queue is emptied in turn; otherwise a
            // later read would get an earlier screen.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) o[1]).getName(), next.getComponent().getClassName());
            assertEquals("GC0001", next.getStringExtra("order_code"));
            // A null third entry means that screen's "type" is not checked.
            if (o[2] != null) {
                assertEquals(o[2], next.getStringExtra("type"));
            }
        }

        ((ViewGroup) a.findViewById(R.id.tagview)).getChildAt(2).performClick();
        ViewGroup labels = opened(a, TagManageActivity.class).findViewById(R.id.ll_tags);
        assertEquals(4, labels.getChildCount());
        for (int i = 0; i < 4; i++) {
            // The manage screen lists four tags with the first two checked, as the project has two
            // tags.
            assertEquals(i < 2, ((CheckBox) labels.getChildAt(i)).isChecked());
        }

        RecyclerView files = a.findViewById(R.id.rc_annexlist);
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        AnnexDetailsActivity annex = opened(a, AnnexDetailsActivity.class);
        assertEquals("附件名称：施工合同.pdf\n附件编号：F001\n上传日期：2024-03-02", text(annex, R.id.tv_info));
        // The image view stays gone for this attachment, a PDF.
        assertEquals(View.GONE, annex.findViewById(R.id.img_annex).getVisibility());

        RecyclerView addresses = a.findViewById(R.id.rc_address);
        // The edit button inside the address row gives type "编辑", where the add button above gave
        // "添加".
        addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit_address).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("编辑", edit.getStringExtra("type"));

        tap(a, R.id.img_call_phone);
        // Calling asks first, and only confirming starts the dial intent checked below.
        confirm("是否拨打 13700000011");
        assertEquals("tel:13700000011", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void memoIsSavedWhenTheKeyboardMovesOn() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "我的工程");
        TextView memo = a.findViewById(R.id.et_beizhu);
        memo.setText("周五前送样品");
        // Moving on with IME_ACTION_NEXT, not a button, is what saves the memo; settle() lets the
        // save finish before the table is read.
        memo.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        settle();
        stored("projects", "order_code", "GC0006", "order_memo", "周五前送样品");
    }

    @Test
    public void contractIsSignedWithItsPhoto() throws Exception {
        ProjectDetailsActivity a = details("GC0005", "我的工程");
        // For GC0005, whose stored amount is 0, btn_qht opens the signing screen.
        tap(a, R.id.btn_qht);
        QianHtActivity sign = opened(a, QianHtActivity.class);
        assertEquals("工程：江门滨江花园\n工程单号：GC0005\n联系电话：13700000051\n材料金额：¥0.00\n回款金额：¥0.00", text(sign, R.id.tv_info));
        // An empty string, a lone dot and zero are each refused with the same toast, and the
        // stored amount stays "0".
        for (String amount : new String[]{"", ".", "0"}) {
            type(sign, R.id.et_money, amount);
            tap(sign, R.id.btn_ok);
            toast("请输入合同金额");
        }
        stored("projects", "order_code", "GC0005", "order_amount", "0");
        type(sign, R.id.et_money, "80000");
        // The contract photo is picked between typing and submitting, and it is stored as the 合同
        // file below.
        tap(sign, R.id.btn_photo);
        OrdersUi.pickImage(sign, "src/main/res/mipmap-xhdpi/voucher_icon.png");
        tap(sign, R.id.btn_ok);
        toast("提交成功");
        // Success finishes the signing screen, and the details screen already shows the new
        // amount, follow-up row and file without being reopened.
        assertTrue(sign.isFinishing());
        stored("projects", "order_code", "GC0005", "order_amount", "80000");
        stored("project_files", "order_code", "GC0005", "same_name", "合同", "file", "voucher_icon.png");
        assertEquals("￥80000.00", text(a, R.id.tv_hetong_money));
        assertEquals("修改金额", text(a, R.id.btn_qht));
        assertEquals("签订合同，合同金额¥80000.00", item(a, R.id.rc_gendan, 0, R.id.tv_memo));
        assertEquals("合同", item(a, R.id.rc_annexlist, 0, R.id.tv_name));
    }

    @Test
    public void followUpIsWritten() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "我的工程");
        tap(a, R.id.img_xiegendan);
        GendanTxtActivity write = opened(a, GendanTxtActivity.class);
        // The writing screen gets GC0006's code, and its info line shows that code and a phone
        // number.
        assertEquals("工程单号：GC0006\n联系电话：13700000011", text(write, R.id.tv_info));
        // Submitting with no text is refused before anything is saved.
        tap(write, R.id.btn_ok);
        toast("请输入跟单内容");
        type(write, R.id.et_memo, "周五带业主看样板间");
        tap(write, R.id.btn_ok);
        toast("提交成功");
        assertTrue(write.isFinishing());
        assertEquals("周五带业主看样板间", item(a, R.id.rc_gendan, 0, R.id.tv_memo));
        // Row 0 shows the new text and the writer's name.
        assertEquals("张伟", item(a, R.id.rc_gendan, 0, R.id.tv_name));
    }

    @Test
    public void attachmentIsUploadedThenOpened() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "我的工程");
        // Counted first because GC0006 may already have files; the new one lands at index before,
        // the end of the list.
        int before = count(a, R.id.rc_annexlist);
        tap(a, R.id.stb_file);
        NewAnnexActivity upload = opened(a, NewAnnexActivity.class);
        // With no picked image the upload is refused.
        tap(upload, R.id.btn_ok);
        toast("请选择附件图片");
        tap(upload, R.id.btn_photo);
        OrdersUi.pickImage(upload, "src/main/res/mipmap-xhdpi/voucher_icon.png");
        type(upload, R.id.et_name, "现场照片");
        tap(upload, R.id.btn_ok);
        toast("提交成功");
        assertTrue(upload.isFinishing());
        assertEquals(before + 1, count(a, R.id.rc_annexlist));
        assertEquals("现场照片", item(a, R.id.rc_annexlist, before, R.id.tv_name));

        ((RecyclerView) a.findViewById(R.id.rc_annexlist)).findViewHolderForAdapterPosition(before).itemView.performClick();
        AnnexDetailsActivity shown = opened(a, AnnexDetailsActivity.class);
        assertTrue(text(shown, R.id.tv_info).startsWith("附件名称：现场照片\n附件编号：F"));
        // Unlike the PDF in childScreensGetTheProject, an image attachment shows img_annex.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.img_annex).getVisibility());
        // the uploaded picture loads from its address
        Backend.idleUntil(() -> ((ImageView) shown.findViewById(R.id.img_annex)).getDrawable() != null);
    }

    @Test
    public void tagsAreChosen() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "我的工程");
        ViewGroup tags = a.findViewById(R.id.tagview);
        // The add chip is the last child, so it is found by the count rather than by a fixed
        // index.
        tags.getChildAt(tags.getChildCount() - 1).performClick();
        TagManageActivity manage = opened(a, TagManageActivity.class);
        // Tags are clicked by their text in the manage screen's view tree.
        OrdersUi.click(manage.getWindow().getDecorView(), "样板");
        OrdersUi.click(manage.getWindow().getDecorView(), "急单");
        tap(manage, R.id.btn_ok);
        toast("提交成功");
        assertTrue(manage.isFinishing());
        // project_tags holds one row per chosen tag, two here.
        assertEquals(2, rows("project_tags", "order_code", "GC0006").size());
        // texts() ends each child's text with "|", so the chip comes after the two new tags.
        assertEquals("样板|急单|+ 贴标签|", texts(tags));
    }

    @Test
    public void contractAmountIsEdited() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "我的工程");
        // For this project btn_qht opens an amount dialog instead of the signing screen.
        tap(a, R.id.btn_qht);
        Dialog d = dialog();
        type(d, R.id.et_money, "");
        // An empty amount is refused with a toast, and d is still the dialog for the next try.
        press(d, R.id.btn_confirm, "请输入合同金额");
        type(d, R.id.et_money, "25000");
        press(d, R.id.btn_confirm, "修改成功");
        stored("projects", "order_code", "GC0006", "order_amount", "25000");
        assertEquals("￥25000.00", text(a, R.id.tv_hetong_money));
    }

    @Test
    public void warrantyIsSetFromTheMenu() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "我的工程");
        // The warranty entry is in the title-bar menu, not on the screen.
        menu(a, R.id.ll_zhibao);
        Dialog d = dialog();
        // The checks run in order (amount, start date, end date), and each press stops at the
        // first missing value.
        press(d, R.id.btn_confirm, "请选质保金额");
        type(d, R.id.et_amount, "3000");
        press(d, R.id.btn_confirm, "请选择质保开始日期");
        pickDate(d, R.id.tv_start_time);
        press(d, R.id.btn_confirm, "请选择质保结束日期");
        pickDate(d, R.id.tv_end_time);
        // Both pickers accepted their opening date, so the start text is the value stored as
        // guard_strat.
        String day = text(d, R.id.tv_start_time);
        press(d, R.id.btn_confirm, "修改成功");
        stored("projects", "order_code", "GC0006", "guard_amount", "3000", "guard_strat", day);
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_zhibao).getVisibility());
    }

    @Test
    public void draftIsSubmittedFromTheFilingList() throws Exception {
        // GC0001 opened as a filing has no submit button, while GC0005 below has one.
        assertEquals(View.GONE, details("GC0001", "工程报备").findViewById(R.id.tv_tijiao).getVisibility());
        ProjectDetailsActivity a = details("GC0005", "工程报备");
        tap(a, R.id.tv_tijiao);
        confirm("是否提交？");
        toast("提交成功");
        assertTrue(a.isFinishing());
        // A submitted draft is stored with status "0".
        stored("projects", "order_code", "GC0005", "order_sts", "0");
    }

    @Test
    public void reviewSendsBack() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "工程审核");
        // Sending back asks for a reason in an input dialog.
        tap(a, R.id.tv_dahui);
        type(dialog(), R.id.et_input_message, "地址不全");
        press(dialog(), R.id.tv_input_confirm, "已打回该工程单");
        assertTrue(a.isFinishing());
        // Sent back means status "9", with the reason in dh_memo.
        stored("projects", "order_code", "GC0006", "order_sts", "9", "dh_memo", "地址不全");
    }

    @Test
    public void reviewPublishesAfterTheSimilarProjectsAreShown() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "工程审核");
        tap(a, R.id.tv_shenhe);
        Dialog d = dialog();
        // A missing publish time is refused first.
        press(d, R.id.btn_confirm, "请输入公示时间");
        type(d, R.id.et_end_time, "7");
        click(d, R.id.btn_confirm);
        // Before publishing, a message dialog lists a similar project as name then address, each
        // ending in a newline, and confirming it goes ahead.
        confirm("中山万达广场\n广东省中山市石岐区中山路8号\n");
        toast("已公示该工程单");
        assertTrue(a.isFinishing());
        // Published means status "1", and count_date keeps the typed 7.
        stored("projects", "order_code", "GC0006", "order_sts", "1", "count_date", "7");
    }

    @Test
    public void reviewAwardsTheBidToAnAreaManager() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "工程审核");
        tap(a, R.id.tv_zhongbiao);
        Dialog d = dialog();
        // The name field opens a second dialog with the manager list; position 1 is picked, and d,
        // the award dialog, shows the chosen name.
        click(d, R.id.tv_zb_name);
        RecyclerView managers = dialog().findViewById(R.id.rv_menu_list);
        managers.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("王强", text(d, R.id.tv_zb_name));
        type(d, R.id.et_xxz, "90");
        type(d, R.id.et_day, "30");
        click(d, R.id.btn_confirm);
        // The same similar-project check as for publishing comes before the award.
        confirm("中山万达广场\n广东省中山市石岐区中山路8号\n");
        toast("提交成功");
        stored("projects", "order_code", "GC0006", "ywy", "王强", "ywy_tel", "13900000003", "faith", "90");
        // The award also changes the follow-up person shown on the details screen.
        assertEquals("跟单人:王强", text(a, R.id.tv_gdr));
    }

    @Test
    public void reviewRulesStopABidOrANameTakenTwice() throws Exception {
        // GC0003 is used because publishing it raises the 该工程已存在 dialog below.
        ProjectDetailsActivity a = details("GC0003", "工程审核");
        tap(a, R.id.tv_zhongbiao);
        Dialog d = dialog();
        // Each case is confidence, days, then the expected message: empty confidence, 101 above
        // the 0~100 range, then a valid 80 with no days.
        String[][] cases = {{"", "", "请输入信心值"}, {"101", "", "请输入0~100信心值"}, {"80", "", "请输入天数"}};
        for (String[] c : cases) {
            type(d, R.id.et_xxz, c[0]);
            type(d, R.id.et_day, c[1]);
            click(d, R.id.btn_confirm);
            // These errors come in a message dialog, not a toast, so dialog() reads the new one
            // while d still holds the award dialog.
            assertEquals(c[2], text(dialog(), R.id.tv_message_message));
        }
        tap(a, R.id.tv_shenhe);
        d = dialog();
        type(d, R.id.et_end_time, "7");
        click(d, R.id.btn_confirm);
        // Here the similar-project dialog is titled as already existing, and confirming it does
        // not publish: the screen stays open and the status remains "0".
        assertEquals("该工程已存在", text(dialog(), R.id.tv_message_title));
        confirm("佛山新城学校\n广东省佛山市南海区桂城路9号\n");
        assertFalse(a.isFinishing());
        stored("projects", "order_code", "GC0003", "order_sts", "0");
    }

    @Test
    public void menuEditsOnlyADraft() throws Exception {
        ProjectDetailsActivity a = details("GC0001", "我的工程");
        menu(a, R.id.ll_xiugai);
        // A published project refuses editing with a toast and starts no screen.
        toast("当前工程已公示，不可修改！");
        assertNull(shadowOf(a).getNextStartedActivity());
        a = details("GC0002", "我的工程");
        menu(a, R.id.ll_xiugai);
        // GC0002, not yet published, opens the edit form with its fields filled in.
        AddProjectActivity edit = opened(a, AddProjectActivity.class);
        assertEquals("中山万达广场二期", text(edit, R.id.et_project));
        type(edit, R.id.et_arr_man, "");
        tap(edit, R.id.btn_ok);
        // An emptied contact is refused before anything is submitted.
        toast("请输入联系人");
        type(edit, R.id.et_arr_man, "陈明");
        type(edit, R.id.et_project, "中山万达广场二期商业街");
        tap(edit, R.id.btn_ok);
        toast("提交成功");
        assertTrue(edit.isFinishing());
        stored("projects", "order_code", "GC0002", "project", "中山万达广场二期商业街", "arr_man", "陈明");
        // The details screen shows the new name once the form finishes.
        assertEquals("中山万达广场二期商业街", text(a, R.id.tv_name_phone));
    }

    @Test
    public void menuDeletesAProject() throws Exception {
        ProjectDetailsActivity a = details("GC0007", "我的工程");
        menu(a, R.id.ll_delete);
        // Confirming deletion finishes the screen and removes the project's row.
        confirm("是否删除该工程单？");
        assertTrue(a.isFinishing());
        assertNull(row("projects", "order_code", "GC0007"));
    }

    @Test
    public void menuClosesAndEndsAProject() throws Exception {
        ProjectDetailsActivity a = details("GC0006", "我的工程");
        menu(a, R.id.ll_jiean);
        confirm("是否结案？");
        // Closing stores status "3", and the screen is then reopened before the project is ended.
        stored("projects", "order_code", "GC0006", "order_sts", "3");
        a = details("GC0006", "我的工程");
        menu(a, R.id.ll_wanjie);
        confirm("是否完结此订单？");
        assertTrue(a.isFinishing());
        // Ending stores status "4" and finishes the screen.
        stored("projects", "order_code", "GC0006", "order_sts", "4");
    }

    @Test
    public void refusedOrUnreachableServerTellsTheUser() throws Exception {
        // GC9999 has no row, so ending it is refused and the screen toasts 操作失败.
        ProjectDetailsActivity gone = details("GC9999", "我的工程");
        menu(gone, R.id.ll_wanjie);
        confirm("是否完结此订单？");
        toast("操作失败");

        ProjectDetailsActivity a = details("GC0001", "我的工程");
        // Port 0 takes a free port, and the try closes the socket at once, so nothing listens
        // there and each request to this URL fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            URLinterface.setURL("http://127.0.0.1:" + closed.getLocalPort() + "/mob/");
        }
        tap(a, R.id.btn_qht);
        press(dialog(), R.id.btn_confirm, "修改失败");
        // After the failed call, GC0001's stored amount is still 100000.
        stored("projects", "order_code", "GC0001", "order_amount", "100000");
    }
}
