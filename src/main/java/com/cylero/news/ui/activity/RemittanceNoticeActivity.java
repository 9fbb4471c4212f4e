/*
 * Shows an offline remittance request built entirely from the launching intent's extras, so
 * initData has nothing to load.
 */
package com.cylero.news.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.utils.GlideUtils;

/**
 * 线下汇款通知：应汇金额(print)和收款银行(bank_img)
 */
public class RemittanceNoticeActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remittance;
    }

    @Override
    protected void initView() {
        setTitle("汇款通知");
        ((TextView) findViewById(R.id.tv_remittance)).setText("请汇款 " + getIntent().getStringExtra("print") + " 元到以下账户");
        GlideUtils.load(this, getIntent().getStringExtra("bank_img"), (ImageView) findViewById(R.id.img_remittance_bank));
    }

    @Override
    protected void initData() {
    }
}
