package com.cylero.news.ui.activity.gongcheng;

import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 修改工程：显示所打开的工程单号
 */
public class AddProjectActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongcheng_info;
    }

    @Override
    protected void initView() {
        setTitle("修改工程");
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText("工程单号：" + getIntent().getStringExtra("order_code"));
    }

    @Override
    protected void initData() {
    }
}
