/*
 * Exposes the generated BuildConfig flags DEBUG and LOG_ENABLE through static getters.
 */
package com.cylero.news.utils;

import com.example.cyleRoBao.PlaceOrder.BuildConfig;

public class AppConfig {

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isLogEnable() {
        return BuildConfig.LOG_ENABLE;
    }
}
