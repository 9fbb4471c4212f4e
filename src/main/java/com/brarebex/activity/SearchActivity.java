/*
 * When the title bar's right action fires, returns the typed keyword as the search_txt extra with
 * RESULT_OK. An empty field returns an empty string.
 */
package com.brarebex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 搜索：输入关键字，点“搜索”后以 search_txt 返回
 */
public class SearchActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRightClick(View v) {
        EditText et_search = findViewById(R.id.et_search);
        setResult(RESULT_OK, new Intent().putExtra("search_txt", et_search.getText().toString()));
        finish();
    }
}
