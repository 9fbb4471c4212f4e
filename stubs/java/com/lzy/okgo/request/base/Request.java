package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;

/** Stand-in for OkGo's request: url and params, sent with OkHttp's enqueue. */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    /** isReplace (default true) replaces an earlier value of the key; false adds one more. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (value == null) {
            return (R) this;
        }
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    protected abstract okhttp3.Request generateRequest();

    // the callback alone decides the body's type (convertResponse)
    public void execute(AbsCallback<?> callback) {
        enqueue(callback);
    }

    private <E> void enqueue(AbsCallback<E> callback) {
        callback.onStart(this);
        OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
            int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                // Here any IOException is retried, up to getRetryCount extra attempts. OkGo
                // retries only on a SocketTimeoutException.
                if (retried++ < okGo.getRetryCount()) {
                    call.clone().enqueue(this);
                    return;
                }
                deliver(callback, new Response<>(null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    E body = callback.convertResponse(response);
                    boolean ok = response.isSuccessful();
                    deliver(callback, new Response<>(body, ok ? null : new IOException("HTTP " + response.code() + " " + call.request().url())), ok);
                } catch (Throwable e) {
                    deliver(callback, new Response<>(null, e), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <E> void deliver(AbsCallback<E> callback, Response<E> response, boolean ok) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
