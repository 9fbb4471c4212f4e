/*
 * A singleton created when the class loads. Its init casts the context to Application and hands it
 * to com.manager.ActivityManager, so passing an Activity or any other non-Application context
 * throws ClassCastException.
 */
package com.brarebex.helper;

import android.app.Application;
import android.content.Context;

import com.manager.ActivityManager;

/**
 * Activity 栈管理：与 com.manager.ActivityManager 共用同一份记录
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        ActivityManager.getInstance().init((Application) context);
    }
}
