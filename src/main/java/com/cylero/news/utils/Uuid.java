/*
 * Returns the ID saved under "uuid" via RxSPTool, first creating a random UUID with its dashes
 * removed, 32 hex characters, when none is stored.
 */
package com.cylero.news.utils;

import android.content.Context;

import java.util.UUID;

public class Uuid {

    /**
     * 本机标识：首次生成后保存，去掉了 "-"
     */
    public static String filter(Context context) {
        String id = RxSPTool.getString(context, "uuid");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            RxSPTool.putString(context, "uuid", id);
        }
        return id;
    }
}
