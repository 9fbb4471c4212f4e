package com.cylero.news.ui.activity.gongcheng;

import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 写跟单：显示工程单号和联系电话
 */
public class GendanTxtActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongcheng_info;
    }

    @Override
    protected void initView() {
        setTitle("写跟单");
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText("工程单号：" + getIntent().getStringExtra("order_code") + "\n联系电话：" + getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initData() {
    }
}
