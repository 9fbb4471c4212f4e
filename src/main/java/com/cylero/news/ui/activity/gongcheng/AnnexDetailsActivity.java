package com.cylero.news.ui.activity.gongcheng;

import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 附件详情：显示附件名称和编号
 */
public class AnnexDetailsActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongcheng_info;
    }

    @Override
    protected void initView() {
        setTitle("附件详情");
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText("附件名称：" + getIntent().getStringExtra("file_name") + "\n附件编号：" + getIntent().getStringExtra("file_code"));
    }

    @Override
    protected void initData() {
    }
}
