/*
 * Static helpers that reach the application Context through Myappliaction.getContext() to load
 * strings and colors, show short toasts, post delayed work on the main thread and filter repeated
 * taps.
 */
package com.cylero.news.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cylero.news.app.Myappliaction;

/**
 * 界面相关的工具：全局 Context、资源、吐司、延时任务
 */
public class UIUtils {

    /**
     * Shared by every caller of isFastClick, so taps on different views count against each other.
     */
    private static long lastClickTime;

    public static Context getContext() {
        return Myappliaction.getContext();
    }

    public static String getString(int id) {
        return getContext().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showNetError(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在主线程延时执行
     */
    public static void postTaskDelay(Runnable task, long delay) {
        // Bound to the main Looper, so the task runs on the UI thread even when posted from
        // another thread; delay is in milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }

    /**
     * 距上次点击不到 500 毫秒时为 true
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        // Updated even for a fast tap, so taps 400 ms apart keep returning true.
        lastClickTime = now;
        return fast;
    }
}
