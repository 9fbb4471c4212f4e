/*
 * Shows fixed text: initData sets the title and fills tv_standard from a string resource.
 * QXStandardActivity reuses the layout by overriding only initData.
 */
package com.brarebex.activity;

import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 公司安装标准
 */
public class AzStandardActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_standard;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        setTitle("安装标准");
        ((TextView) findViewById(R.id.tv_standard)).setText(R.string.az_standard);
    }
}
