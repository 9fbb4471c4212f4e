/*
 * Lays a hint view over the layout's other children. show inflates widget_hint_layout on first use
 * and reuses it after that, updating the progress view and text each time; hide only sets it to
 * GONE.
 */
package com.brarebex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 状态布局：在内容之上显示加载中、空数据、出错（可点击重试）的提示
 */
public final class HintLayout extends FrameLayout {

    private View mHintView;
    private View mProgressView;
    private TextView mTextView;

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(boolean loading, CharSequence hint, OnClickListener listener) {
        if (mHintView == null) {
            mHintView = LayoutInflater.from(getContext()).inflate(R.layout.widget_hint_layout, this, false);
            mProgressView = mHintView.findViewById(R.id.pb_hint_progress);
            mTextView = mHintView.findViewById(R.id.tv_hint_text);
            addView(mHintView);
        }
        // When loading is false the progress view is hidden, so the same hint view serves the
        // loading, empty and error states.
        mProgressView.setVisibility(loading ? VISIBLE : GONE);
        mTextView.setText(hint);
        mHintView.setOnClickListener(listener);
        mHintView.setVisibility(VISIBLE);
        // Moving the hint view to the front keeps it above any content children added after it.
        mHintView.bringToFront();
    }

    public void hide() {
        // Before the first show there is no hint view, so hide does nothing.
        if (mHintView != null) {
            mHintView.setVisibility(GONE);
        }
    }
}
