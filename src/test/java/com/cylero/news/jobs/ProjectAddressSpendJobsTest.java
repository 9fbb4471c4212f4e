/*
 * Tests the project address form and the project fee list, reusing helpers from
 * ProjectDetailsJobsTest to open screens with extras, tap, answer dialogs, check toasts and check
 * stored rows. Address tests add an address through the area picker, step through the form's
 * refusals, edit, delete from the title bar, and fill the name and phone from the phone book. The
 * phone book comes from the Contacts provider, registered under the contacts authority with the
 * read permission granted. Fee tests check the listed fees and their sum, then add and delete one.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Backend.settle;
import static com.cylero.news.jobs.ProjectDetailsJobsTest.confirm;
import static com.cylero.news.jobs.ProjectDetailsJobsTest.count;
import static com.cylero.news.jobs.ProjectDetailsJobsTest.dialog;
import static com.cylero.news.jobs.ProjectDetailsJobsTest.open;
import static com.cylero.news.jobs.ProjectDetailsJobsTest.press;
import static com.cylero.news.testsupport.Backend.row;
import static com.cylero.news.jobs.ProjectDetailsJobsTest.stored;
import static com.cylero.news.jobs.ProjectDetailsJobsTest.tap;
import static com.cylero.news.testsupport.Ui.text;
import static com.cylero.news.jobs.ProjectDetailsJobsTest.toast;
import static com.cylero.news.jobs.ProjectDetailsJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.model.AddressListModel;
import com.cylero.news.ui.activity.gongcheng.OrderSpendActivity;
import com.cylero.news.ui.activity.gongcheng.ProjectAddressActivity;
import com.cylero.news.ui.activity.newactivity.ContactActivity;
import com.cylero.news.ui.adapter.OrderSpendAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Project addresses (收货地址, with the contact picker) and project spend (费用明细), on projects GC0001, GC0002, GC0006. */
@RunWith(RobolectricTestRunner.class)
public class ProjectAddressSpendJobsTest {

    /**
     * Sets all three fields on each call, so a reused form loses the previous case's values.
     */
    private static void fill(Activity a, String name, String phone, String address) {
        ((TextView) a.findViewById(R.id.et_name)).setText(name);
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.et_address)).setText(address);
    }

    private static ProjectAddressActivity edit(String dzId) throws Exception {
        // Round-trips the backend row through Gson to build the model extra, which works only
        // while the row's keys match the bean's field names.
        AddressListModel.RowsBean model = new Gson().fromJson(new Gson().toJson(row("project_address", "dz_id", dzId)), AddressListModel.RowsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectAddressActivity.class)
                .putExtra("type", "编辑").putExtra("order_code", "GC0006").putExtra("model", model);
        return open(ProjectAddressActivity.class, intent);
    }

    @Test
    public void addressIsAddedWithTheAreaPicked() throws Exception {
        // open takes the extras as key and value pairs.
        ProjectAddressActivity a = open(ProjectAddressActivity.class, "type", "添加", "order_code", "GC0006");
        fill(a, "孙丽", "13700000063", "富华道9号");
        tap(a, R.id.tv_city);
        RecyclerView areas = dialog().findViewById(R.id.rv_address_list);
        // Taps the third row three times, once per level of the area list, settling after each tap
        // so the next level is bound; this yields 广东省佛山市顺德区.
        for (int i = 0; i < 3; i++) {
            areas.findViewHolderForAdapterPosition(2).itemView.performClick();
            settle();
        }
        assertEquals("广东省佛山市顺德区", text(a, R.id.tv_city));
        tap(a, R.id.btn_update);
        toast("提交成功");
        assertTrue(a.isFinishing());
        // Checks that a project_address row with these column values exists.
        stored("project_address", "jsr", "孙丽", "order_code", "GC0006", "shdzjc", "广东省佛山市顺德区", "shdz", "富华道9号");
    }

    @Test
    public void addressFormNeedsEveryField() throws Exception {
        ProjectAddressActivity a = open(ProjectAddressActivity.class, "type", "添加", "order_code", "GC0006");
        // Each case fixes the previous case's fault and breaks the next rule: an empty name, then
        // a ten-digit phone, then no area.
        String[][] cases = {{"", "13700000069", "请输入收货人姓名"}, {"钱进", "1370000006", "请输入正确的收货人联系方式"},
                {"钱进", "13700000069", "请选择地址信息"}};
        for (String[] c : cases) {
            fill(a, c[0], c[1], "富华道9号");
            tap(a, R.id.btn_update);
            toast(c[2]);
        }
        ((TextView) a.findViewById(R.id.tv_city)).setText("广东省佛山市顺德区");
        fill(a, "钱进", "13700000069", "");
        tap(a, R.id.btn_update);
        toast("请输入详细地址信息");
        // None of the refused submits may have stored a row.
        assertNull(row("project_address", "jsr", "钱进"));
    }

    @Test
    public void addressIsEdited() throws Exception {
        // Edits the row with dz_id 2; the form opens filled from the model.
        ProjectAddressActivity a = edit("2");
        assertEquals("刘洋", text(a, R.id.et_name));
        ((TextView) a.findViewById(R.id.et_address)).setText("富华道3号东门");
        tap(a, R.id.btn_update);
        toast("提交成功");
        stored("project_address", "dz_id", "2", "shdz", "富华道3号东门");
    }

    @Test
    public void addressIsDeletedFromTheTitleBar() throws Exception {
        ProjectAddressActivity a = edit("3");
        // In edit mode the title bar's right view deletes the address after confirmation.
        a.getTitleBar().getRightView().performClick();
        confirm("是否确定删除？");
        toast("删除成功");
        assertNull(row("project_address", "dz_id", "3"));
    }

    /** The phone book: one contact. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The stored number has a space and a dash, which the picker's list shows removed.
            cursor.addRow(new Object[]{"赵敏", "137 0000-0064"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactIsPickedFromThePhoneBook() throws Exception {
        ProjectAddressActivity a = open(ProjectAddressActivity.class, "type", "添加", "order_code", "GC0006");
        tap(a, R.id.tv_getcontact);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ContactActivity.class.getName(), pick.getComponent().getClassName());

        ContactActivity refused = Robolectric.buildActivity(ContactActivity.class, pick).setup().get();
        // Calls the permission callback directly with a denial, which should produce the
        // no-permission toast.
        refused.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        toast("没有读取通讯录的权限");

        // Registering the provider and granting the permission before building a second picker
        // lets it read the stub contact.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, pick).setup().get();
        ListView list = contacts.findViewById(R.id.lv_contact);
        // Each list item is the name, two spaces, then the digits of the number.
        assertEquals("赵敏  13700000064", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertTrue(contacts.isFinishing());
        // Feeds the picker's result back to the address screen, which fills the name and phone
        // from it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        assertEquals("赵敏", text(a, R.id.et_name));
        assertEquals("13700000064", text(a, R.id.et_phone));
    }

    @Test
    public void spendListsTheProjectsFeesWithTheirSum() throws Exception {
        // GC0001 has two fees that add up to 5000.00, and the first row shows +3000.00.
        OrderSpendActivity a = open(OrderSpendActivity.class, "order_code", "GC0001");
        assertEquals(2, count(a, R.id.rc_spend));
        assertEquals("合计：¥5000.00", text(a, R.id.tv_heji));
        RecyclerView list = a.findViewById(R.id.rc_spend);
        assertEquals("+3000.00", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money)).getText().toString());

        // A project with no fees shows an empty list and a total of 0.00.
        OrderSpendActivity none = open(OrderSpendActivity.class, "order_code", "GC0002");
        assertEquals(0, count(none, R.id.rc_spend));
        assertEquals("合计：¥0.00", text(none, R.id.tv_heji));
    }

    @Test
    public void spendIsAdded() throws Exception {
        OrderSpendActivity a = open(OrderSpendActivity.class, "order_code", "GC0006");
        int before = count(a, R.id.rc_spend);
        tap(a, R.id.tv_add);
        Dialog d = dialog();
        // press submits and checks the toast; each missing field is refused in order, name first
        // and then amount.
        press(d, R.id.btn_confirm, "请输入费用名称");
        type(d, R.id.et_name, "停车费");
        press(d, R.id.btn_confirm, "请输入费用金额");
        type(d, R.id.et_money, "150");
        press(d, R.id.btn_confirm, "提交成功");
        stored("project_fees", "fee_name", "停车费", "order_code", "GC0006", "fee_amount", "150");
        // The list reloads after the add, one row longer.
        assertEquals(before + 1, count(a, R.id.rc_spend));
    }

    @Test
    public void spendIsDeleted() throws Exception {
        OrderSpendActivity a = open(OrderSpendActivity.class, "order_code", "GC0006");
        RecyclerView list = a.findViewById(R.id.rc_spend);
        OrderSpendAdapter adapter = (OrderSpendAdapter) list.getAdapter();
        int at = 0;
        // Scans the adapter for the fee with fee_id 3, since its position depends on the backend's
        // order.
        while (!adapter.getItem(at).getFee_id().equals("3")) {
            at++;
        }
        // Clicks the row's delete control, which asks for confirmation before deleting.
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog).performClick();
        confirm("是否删除该费用？");
        toast("提交成功");
        assertNull(row("project_fees", "fee_id", "3"));
    }
}
