/*
 * Shows the settings layout, with a logout entry as its only wired action.
 */
package com.cylero.news.ui.activity;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

//设置: 退出登录返回 6002, 由 MineFragment 清除账号并回到登录页
public class SettingActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // Leaving with back yields the default cancelled result, so only this tap reports logout.
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            setResult(6002);
            finish();
        });
    }

    @Override
    protected void initData() {
    }
}
