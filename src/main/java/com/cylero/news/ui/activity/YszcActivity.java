/*
 * Shows a remote page in a WebView, loaded once in initView; initData does nothing.
 */
package com.cylero.news.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

public class YszcActivity extends MyActivity {
    @BindView(R.id.webview)
    WebView webview;


    @Override
    protected void initView() {
        // JavaScript is enabled before loadUrl, so the page's scripts run on the first load.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("http://app.example/mob/display?proname=weixin/login_yszc.html");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yszc;
    }
}
