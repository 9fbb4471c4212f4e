package com.cylero.news.ui.activity;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 汇款查询：银联支付返回后打开
 */
public class RemittanceQueryActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remittance;
    }

    @Override
    protected void initView() {
        setTitle("汇款查询");
    }

    @Override
    protected void initData() {
    }
}
