/*
 * Starts the scanner as soon as it is created and finishes once a result comes back, passing the
 * scanned text either to the caller or to FhqrDetailActivity, depending on the type extra.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zxing.activity.CaptureActivity;

/**
 * 扫码："获取物流单号" 把单号交回调用方（extra "code"），"发货确认扫码" 打开该单的发货详情
 */
public class QrcodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, so a restored instance does not launch a second scanner.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 203);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2021 is the scanner's success code
        if (requestCode == 203 && resultCode == 2021 && data != null) {
            String code = data.getStringExtra("result");
            if ("获取物流单号".equals(getIntent().getStringExtra("type"))) {
                setResult(RESULT_OK, new Intent().putExtra("code", code));
            } else {
                startActivity(new Intent(this, FhqrDetailActivity.class).putExtra("code", code));
            }
        }
        // Reached for every result, including a cancelled scan, so this screen never stays open.
        finish();
    }
}
