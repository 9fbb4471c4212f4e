package com.cylero.news.ui.activity.gongcheng;

import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 标签管理：显示工程单号和已贴标签的编号
 */
public class TagManageActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongcheng_info;
    }

    @Override
    protected void initView() {
        setTitle("标签管理");
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText("工程单号：" + getIntent().getStringExtra("order_code") + "\n已贴标签：" + String.join("，", getIntent().getStringArrayListExtra("selectlist")));
    }

    @Override
    protected void initData() {
    }
}
