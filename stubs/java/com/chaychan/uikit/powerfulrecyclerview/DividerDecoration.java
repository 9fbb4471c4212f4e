/*
 * The context and orientation arguments are not read, so every child, the last one included, gets
 * its divider below it.
 */
package com.chaychan.uikit.powerfulrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for chaychan uikit's DividerDecoration: a coloured divider of dividerHeight px below each
 * item, inset by the paddings (every caller lays its list out vertically).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final int mPaddingLeft;
    private final int mPaddingRight;
    private final Paint mPaint = new Paint();

    public DividerDecoration(Context context, int orientation, int color, int dividerHeight, int paddingLeft, int paddingRight) {
        mHeight = dividerHeight;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft() + mPaddingLeft, child.getBottom(),
                    child.getRight() - mPaddingRight, child.getBottom() + mHeight, mPaint);
        }
    }
}
