package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/**
 * Stand-in for EasyHttp's EasyConfig: the app sends its requests through OkGo and Retrofit, so
 * nothing reads this configuration; the calls only keep the app's setup chain.
 */
public final class EasyConfig {

    private EasyConfig() {
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig();
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        return this;
    }

    /**
     * No server or handler check, unlike EasyHttp.
     */
    public void into() {
    }
}
