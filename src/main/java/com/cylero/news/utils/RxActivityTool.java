/*
 * Starts the target activity first and then asks ActivityManager to finish all the activities it
 * tracks.
 */
package com.cylero.news.utils;

import android.content.Context;
import android.content.Intent;

import com.manager.ActivityManager;

public class RxActivityTool {

    /**
     * 打开 goal 并关闭已打开的全部 Activity
     */
    public static void skipActivityAndFinishAll(Context context, Class<?> goal) {
        context.startActivity(new Intent(context, goal));
        ActivityManager.getInstance().finishAllActivities();
    }
}
