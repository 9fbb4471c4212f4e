package com.cylero.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar (0 to 100) without having to give it a style in the layout.
 */
public class MyProgressBar extends ProgressBar {

    public MyProgressBar(Context context, AttributeSet attrs) {
        // Only the layout constructor exists, so this bar is inflated from XML, not built in code.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
