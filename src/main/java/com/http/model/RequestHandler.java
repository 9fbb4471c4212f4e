package com.http.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 请求处理策略：成功时返回响应文本，或按所需类型用 Gson 解析；失败时原样交回异常
 */
public class RequestHandler implements IRequestHandler {

    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
    }

    @Override
    public Object requestSucceed(Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new IOException(response.code() + " " + response.message());
        }
        String text = response.body().string();
        if (type == String.class) {
            return text;
        }
        return mGson.fromJson(text, type);
    }

    @Override
    public Exception requestFail(Exception e) {
        return e;
    }
}
