/*
 * Parses JSON text with org.json and returns the object rows of one array field.
 */
package com.cylero.news.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    /**
     * json 中 key 对应数组的各行（JSONObject）；解析不了或没有该数组时为空列表
     */
    public static List<JSONObject> getList4JsonStringKey(String json, String key) {
        List<JSONObject> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(json).getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            // Any JSONException, including one from a row that is not an object, drops the rows
            // already read and returns a new empty list.
            return new ArrayList<>();
        }
        return list;
    }
}
