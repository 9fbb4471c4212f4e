/*
 * Reuses AzStandardActivity's layout and empty initView, changing only the title and the string
 * resource shown in tv_standard.
 */
package com.brarebex.activity;

import android.widget.TextView;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 公司清洗标准
 */
public class QXStandardActivity extends AzStandardActivity {

    @Override
    protected void initData() {
        setTitle("清洗标准");
        ((TextView) findViewById(R.id.tv_standard)).setText(R.string.qx_standard);
    }
}
