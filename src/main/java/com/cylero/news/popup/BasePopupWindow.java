package com.cylero.news.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup on a white background that closes when touched outside; it takes no focus, so
 * typing goes on in the screen below.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView) {
        // MATCH_PARENT width spans the window. The height wraps the content.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background must be set for outside-touch dismissal to work on older Android releases.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}
