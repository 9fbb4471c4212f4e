/*
 * Collects a delivery address and hands it back to the caller. The user types name, phone and
 * street text, and picks province, city and area from a region dialog. On confirm, the six values
 * return as Intent extras with RESULT_OK. The region fields start empty and are filled only by the
 * dialog callback, so an empty province means no region has been picked yet.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.brarebex.dialog.AddressDialog;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 新增收货地址：把 name、phone、province、city、area、address 交回调用方
 */
public class GetAddressActivity extends MyActivity {

    EditText et_name;
    EditText et_phone;
    TextView tv_city;
    EditText et_address;
    /**
     * These stay empty until the region dialog reports a choice, and the confirm check reads an
     * empty province as an incomplete address.
     */
    String province = "";
    String city = "";
    String area = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_address;
    }

    @Override
    protected void initView() {
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        tv_city = findViewById(R.id.tv_city);
        et_address = findViewById(R.id.et_address);
        tv_city.setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_city) {
            new AddressDialog.Builder(this)
                    .setTitle(getString(R.string.address_title))
                    .setListener((dialog, province, city, area) -> {
                        this.province = province;
                        this.city = city;
                        this.area = area;
                        // The three parts are joined with no separator for display, while the
                        // fields keep them apart for the result.
                        tv_city.setText(province + city + area);
                    })
                    .show();
            return;
        }
        // Confirm is blocked unless name, phone, province and street text are all non-empty; the
        // text is compared untrimmed, so spaces alone count as filled.
        if (et_name.getText().toString().equals("") || et_phone.getText().toString().equals("")
                || province.equals("") || et_address.getText().toString().equals("")) {
            toast("请填写完整的收货地址");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", et_name.getText().toString());
        intent.putExtra("phone", et_phone.getText().toString());
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("address", et_address.getText().toString());
        // The caller reads the extras under the keys name, phone, province, city, area and
        // address.
        setResult(RESULT_OK, intent);
        finish();
    }
}
