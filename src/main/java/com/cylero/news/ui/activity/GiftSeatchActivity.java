/*
 * Takes a gift search keyword and, on the title bar's right action, returns it to the caller under
 * extra content with result code 11, then closes.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 礼品搜索：关键字以 content 返回，结果码 11
 */
public class GiftSeatchActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        setTitle("搜索礼品");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRightClick(View v) {
        EditText et_search = findViewById(R.id.et_search);
        // Empty text is returned as well, because the field is not checked.
        setResult(11, new Intent().putExtra("content", et_search.getText().toString()));
        finish();
    }
}
