/*
 * After start, the view counts down in its own text by posting itself as a Runnable once a second.
 * When the count ends, it restores the recorded text and enables the view again.
 */
package com.brarebex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时：start() 后不可点，每秒显示剩余秒数，结束后恢复原文字
 */
public final class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECOND = 60;

    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        // The first run shows 60 at once, and the run at 59 seconds shows 1 and leaves the count
        // at 0. The run at 60 seconds finds 0 and restores the view.
        run();
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            setText(mRecordText);
            setEnabled(true);
        } else {
            setText(mCurrentSecond + "秒后重发");
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are removed so that none run after the view leaves its window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
