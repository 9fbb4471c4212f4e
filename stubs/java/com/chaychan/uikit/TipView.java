package com.chaychan.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for chaychan uikit's TipView: a bar that shows a tip for two seconds, then hides. */
public class TipView extends TextView {

    private final Runnable mHide = () -> setVisibility(GONE);

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    /** The no-network tip. */
    public void show() {
        show("网络不可用，请检查网络设置");
    }

    public void show(String text) {
        setText(text);
        setVisibility(VISIBLE);
        removeCallbacks(mHide);
        postDelayed(mHide, 2000);
    }
}
