/*
 * Each method starts a Glide request for the context and loads the url into the ImageView; the
 * methods differ only in the transformations applied.
 */
package com.cylero.news.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 用 Glide 加载图片（网址或本地路径）
 */
public class GlideUtils {

    /**
     * 铺满裁切
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * 完整显示（银行图标、票据照片）
     */
    public static void loadBankImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆角，radius 单位 dp
     */
    public static void loadRoundCorner(Context context, String url, ImageView imageView, int radius) {
        // Converts dp to pixels first, so radius 8 at density 2.0 becomes 16 px. CenterCrop runs
        // before RoundedCorners, so the corners are cut from the cropped image.
        int px = Math.round(radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
    }
}
