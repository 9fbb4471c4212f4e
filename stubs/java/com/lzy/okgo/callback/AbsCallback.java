package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

/** Stand-in for OkGo's callback: convertResponse runs on the network thread, the rest on the main thread. */
public abstract class AbsCallback<T> {

    public void onStart(Request<?, ?> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    public void onFinish() {
    }

    public abstract T convertResponse(okhttp3.Response response) throws IOException;
}
