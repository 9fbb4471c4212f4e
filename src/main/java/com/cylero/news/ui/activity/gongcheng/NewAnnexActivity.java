package com.cylero.news.ui.activity.gongcheng;

import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 新建文档：显示工程单号
 */
public class NewAnnexActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongcheng_info;
    }

    @Override
    protected void initView() {
        setTitle("新建文档");
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText("工程单号：" + getIntent().getStringExtra("order_code"));
    }

    @Override
    protected void initData() {
    }
}
