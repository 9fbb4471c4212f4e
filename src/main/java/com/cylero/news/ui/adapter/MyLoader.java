/*
 * Loads banner images with Glide through the banner library's ImageLoader hook.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载
 */

public class MyLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String, or the cast throws ClassCastException.
        Glide.with(context).load((String) path).into(imageView);
    }


}
