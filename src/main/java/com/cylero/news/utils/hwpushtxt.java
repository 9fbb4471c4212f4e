/*
 * Holds one mutable, app-wide token string in a static field, initially empty.
 */
package com.cylero.news.utils;

/**
 * 推送 token，登录时上报；本应用没有接入推送服务，保持为空
 */
public class hwpushtxt {

    public static String hwToken = "";
}
