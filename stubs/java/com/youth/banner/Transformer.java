package com.youth.banner;

import androidx.viewpager2.widget.ViewPager2;

/** Stand-in for banner's page animations. */
public class Transformer {
    // the plain slide: pages are left as the pager places them
    public static final ViewPager2.PageTransformer Default = (page, position) -> {
    };
}
