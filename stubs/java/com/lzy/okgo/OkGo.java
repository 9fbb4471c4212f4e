package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/** Stand-in for OkGo: requests run on OkHttp, their callbacks on the main thread. */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Starts at 0, so no retries; OkGo's own default is 3.
     */
    private int mRetryCount;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    // nothing here keeps state on the device (no cookie store, no cache), so the context is not needed
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        return this;
    }

    // NO_CACHE is the only mode: every request goes to the network
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public int getRetryCount() {
        return mRetryCount;
    }
}
