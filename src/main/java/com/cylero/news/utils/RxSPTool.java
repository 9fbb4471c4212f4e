/*
 * Every method works on the same private preferences file named "config". Writes use apply(),
 * which returns at once and saves in the background.
 */
package com.cylero.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，没有值时字符串为 ""，布尔为 false
 */
public class RxSPTool {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    /**
     * putContent and getContent are plain aliases of the string methods and share the same keys.
     */
    public static void putContent(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getContent(Context context, String key) {
        return getString(context, key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key that holds a non-boolean value throws ClassCastException, as SharedPreferences
     * does.
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }
}
