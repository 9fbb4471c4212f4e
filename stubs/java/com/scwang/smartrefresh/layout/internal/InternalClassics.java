package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for SmartRefreshLayout's classic header/footer: a spinner and a line of text. */
public abstract class InternalClassics<T extends InternalClassics<T>> extends LinearLayout {
    protected final ProgressBar mProgressView;

    protected InternalClassics(Context context, String title) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, dp(12), 0, dp(12));
        mProgressView = new ProgressBar(context);
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));
        TextView titleText = new TextView(context);
        // The title stays fixed here, while the library's classic header and footer change their
        // text with the refresh state.
        titleText.setText(title);
        titleText.setPadding(dp(8), 0, 0, 0);
        addView(titleText);
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    public T setDrawableSize(float size) {
        mProgressView.setLayoutParams(new LayoutParams(dp(size), dp(size)));
        return (T) this;
    }
}
