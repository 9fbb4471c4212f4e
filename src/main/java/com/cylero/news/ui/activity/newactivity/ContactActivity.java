/*
 * Reads phone entries from the contacts provider once READ_CONTACTS is granted, either right away
 * or after the permission prompt, and fills a list of "name  number" lines. names and phones are
 * filled in the same order as the displayed lines, so a tapped row's position picks both values
 * returned to the caller.
 */
package com.cylero.news.ui.activity.newactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：选一个联系人，以 name、phone 返回
 */
public class ContactActivity extends MyActivity {
    ListView lv_contact;
    /**
     * Parallel to phones and to the adapter's items: index i in each belongs to the same provider
     * row.
     */
    List<String> names = new ArrayList<>();
    List<String> phones = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView() {
        lv_contact = findViewById(R.id.lv_contact);
        lv_contact.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("name", names.get(position)).putExtra("phone", phones.get(position)));
            finish();
        });
    }

    @Override
    protected void initData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            getContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the prompt is dismissed, counts as denied; requestCode is
        // not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getContacts();
        } else {
            toast("没有读取通讯录的权限");
        }
    }

    private void getContacts() {
        // Queries phone data rows sorted by display name, so a contact with two numbers appears as
        // two rows.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // A null cursor leaves the list with no adapter.
        if (cursor == null) return;
        List<String> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
            // 号码去掉空格和横线，如 138 0000-0000
            phones.add(cursor.getString(1).replaceAll("[ -]", ""));
            items.add(cursor.getString(0) + "  " + phones.get(phones.size() - 1));
        }
        cursor.close();
        lv_contact.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }
}
