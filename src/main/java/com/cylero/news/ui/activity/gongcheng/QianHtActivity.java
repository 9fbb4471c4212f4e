package com.cylero.news.ui.activity.gongcheng;

import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.utils.StrUtils;

/**
 * 签订合同：显示工程、联系电话、材料金额和回款金额
 */
public class QianHtActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongcheng_info;
    }

    @Override
    protected void initView() {
        setTitle("签订合同");
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText("工程：" + getIntent().getStringExtra("name") + "\n工程单号：" + getIntent().getStringExtra("order_code") + "\n联系电话：" + getIntent().getStringExtra("phone") + "\n材料金额：¥" + StrUtils.Format(getIntent().getStringExtra("cailiao_money")) + "\n回款金额：¥" + StrUtils.Format(getIntent().getStringExtra("shou_money")));
    }

    @Override
    protected void initData() {
    }
}
