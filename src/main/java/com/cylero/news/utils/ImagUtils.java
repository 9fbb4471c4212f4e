/*
 * Turns a stored product image value into an address that can be loaded.
 */
package com.cylero.news.utils;

import com.cylero.news.app.URLinterface;

public class ImagUtils {

    /**
     * 产品图片地址：含 http 的原样使用，否则是产品图片目录下的文件名
     */
    public static String setProductImgUrl(String image) {
        // A value containing "http" anywhere is taken as a full address; a null image throws
        // NullPointerException.
        if (image.contains("http")) {
            return image;
        }
        return URLinterface.Image_URL + "salsa/product_photo/" + image;
    }
}
