/*
 * Web page screen. Callers go through start, which puts the page address in the "url" extra, and
 * initView loads that extra into a WebView with JavaScript enabled.
 */
package com.cylero.news.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

//网页: 轮播图链接、银行缴费页
public class BrowserActivity extends MyActivity {

    /**
     * Starts this screen from the given activity, with url as the page to load.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.wv_browser);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }
}
