/*
 * Shows a single news item. initView reads a news id from the intent, configures the WebView and
 * asks the presenter for that item. The presenter reports back through onNewListSuccess with raw
 * JSON. That method puts the first row's title into the header and loads its HTML content, wrapped
 * in a small page, into the WebView, or shows a dialog when the request failed or returned no
 * rows.
 */
package com.cylero.news.ui.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.INewPresenter;
import com.cylero.news.view.INewView;

public class HomeNewDeailtActivity extends BaseActivity<INewPresenter> implements INewView {
    @BindView(R.id.home_news_back)
    ImageView homeNewsBack;
    @BindView(R.id.news_tet_title)
    TextView newsTetTitle;
    @BindView(R.id.home_new_webview)
    WebView homeNewWebview;
    /**
     * Empty until initView reads the "newsid" extra. getStringExtra returns null if the intent
     * lacks that extra.
     */
    String newsidString = "";

    @OnClick(R.id.home_news_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected INewPresenter createPresenter() {
        // The presenter receives this activity as the INewView it calls back with results.
        return new INewPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        newsidString = getIntent().getStringExtra("newsid");
        homeNewWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        homeNewWebview.getSettings().setJavaScriptEnabled(true);

        homeNewWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 排版适应屏幕
        homeNewWebview.getSettings().setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        homeNewWebview.getSettings().setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
        homeNewWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        homeNewWebview.getSettings().setLoadsImagesAutomatically(true); // 设置是否自动加载图片
        homeNewWebview.getSettings().setAppCacheEnabled(true); //设置是否启用应用缓存
        homeNewWebview.getSettings().setDomStorageEnabled(true); //设置是否启用 DOM 存储
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired, and goes to the
        // network only when nothing is cached.
        homeNewWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 10485760 bytes is 10 × 1024 × 1024, which is 10 MB.
        homeNewWebview.getSettings().setAppCacheMaxSize(10485760L); //设置应用缓存的最大值
        homeNewWebview.getSettings().setAllowFileAccess(true); //设置是否允许访问文件
        homeNewWebview.getSettings().setPluginState(WebSettings.PluginState.ON); //设置插件状态
        homeNewWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //设置是否允许js自动打开窗口
        homeNewWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The request goes out only after all WebView settings are applied, because its reply is
        // rendered in this view.
        mPresenter.getNewList(URLinterface.URL + URLinterface.urlNewDeailt, newsidString);

    }

    @Override
    public void onNewListSuccess(String json) {
        Log.i("chuishen", "onNewListSuccess:返回值 " + json);
        // The string "neterror" is treated as a failed connection, the same as null.
        if (json != null && !json.equals("neterror")) {

            // A plain substring test. For example, {"total":0,"rows":[]} contains ":[]}" and so
            // shows the dialog with the raw JSON appended, as does any reply whose last value is
            // an empty array.
            if (json.contains(":[]}")) {
                showNormalDialog("当前公司没有新闻数据" + json);

            } else {

                // Only element 0 of "rows" is read, and only its "title" and "content" fields are
                // used.
                JSONObject jsonObj = JSONObject.parseObject(json);
                JSONArray    jsonObjcheck = jsonObj.getJSONArray("rows");
                JSONObject jsonObjcheck_lin = jsonObjcheck.getJSONObject(0);
                    newsTetTitle.setText(jsonObjcheck_lin.getString("title"));

                     // Wraps the content in a minimal UTF-8 page with a device-width viewport and
                     // zoom turned off. The CSS caps every image at 100% width with automatic
                     // height, so wide images shrink to fit the screen.
                     String htmlContent = "<!DOCTYPE HTML html>\n<head><meta charset=\"utf-8\"/>\n" +
                             "<meta name=\"viewport\" content=\"width=device-width, " +
                             "initial-scale=1.0, minimum-scale=1.0,maximum-scale=1.0, user-scalable=no\"/>\n</head>\n<body>\n<style> " +
                             "\nimg{max-width:100%!important;height:auto!important}\n" +
                             " </style>" + jsonObjcheck_lin.getString("content") + "</body></html>";

                    // A null base URL and null history URL are passed, and the page is given as
                    // text/html in UTF-8.
                    homeNewWebview.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
                Log.i("chuishen", "onNewListSuccess:html"+htmlContent);
                }

        } else {
            showNormalDialog("网络连接失败！");

        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected int provideContentViewId() {
        return com.qd.testcodeobfuscation.R.id.media_actions;
    }
}
