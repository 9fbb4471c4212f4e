package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for banner's ImageLoader: puts one image (path as given to setImages) into a view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
