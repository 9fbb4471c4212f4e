/*
 * One entry of ImageRows.rows holding two path strings, gg_path and wz_path.
 */
package com.cylero.news.model.bean;

//轮播图
public class ImageBean {
    private String gg_path;
    private String wz_path;

    public String getGg_path() {
        return gg_path;
    }

    public String getWz_path() {
        return wz_path;
    }
}
