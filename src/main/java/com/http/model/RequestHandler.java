package com.http.model;

import android.app.Application;

import com.hjq.http.config.IRequestHandler;

/**
 * 请求处理策略（交给 EasyConfig；请求都经 OkGo 和 Retrofit 发出，没有什么调用它）
 */
public class RequestHandler implements IRequestHandler {

    public RequestHandler(Application application) {
    }
}
