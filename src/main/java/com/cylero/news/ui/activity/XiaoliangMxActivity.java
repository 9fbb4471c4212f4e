package com.cylero.news.ui.activity;

import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 销量明细：显示所查型号和统计日期
 */
public class XiaoliangMxActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiaoliang_mx;
    }

    @Override
    protected void initView() {
        TextView tv_type = findViewById(R.id.tv_type);
        TextView tv_date = findViewById(R.id.tv_date);
        tv_type.setText("型号:" + getIntent().getStringExtra("type"));
        tv_date.setText("统计日期:" + getIntent().getStringExtra("back_date1") + "至" + getIntent().getStringExtra("back_date2"));
    }

    @Override
    protected void initData() {
    }
}
