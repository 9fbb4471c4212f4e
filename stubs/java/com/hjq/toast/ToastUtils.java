package com.hjq.toast;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for hjq ToastUtils: shows a plain android Toast unless the interceptor drops it. */
public final class ToastUtils {

    private static Context sContext;
    private static ToastInterceptor sInterceptor = new ToastInterceptor();

    private ToastUtils() {}

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setToastInterceptor(ToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    /**
     * Unlike the library, there is no switch to the main thread, so calling this on a thread
     * without a Looper throws.
     */
    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        if (!sInterceptor.intercept(toast, text)) {
            toast.show();
        }
    }
}
