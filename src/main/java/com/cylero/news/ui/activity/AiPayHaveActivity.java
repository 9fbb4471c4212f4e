package com.cylero.news.ui.activity;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 收银台“我已付款”
 */
public class AiPayHaveActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remittance;
    }

    @Override
    protected void initView() {
        setTitle("我已付款");
    }

    @Override
    protected void initData() {
    }
}
