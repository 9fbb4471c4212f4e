/*
 * Draws a vertical list of strings with the item at mPosition centered between two divider lines,
 * and lets the user drag or fling it. Dragging moves mPosition fractionally; on release, settle()
 * animates to a whole index shifted by fling speed, and only on the last frame updates
 * mSelectedIndex and calls the listener if the index changed. setItems resets the position without
 * firing the listener, and getSelectedItem throws while the list is empty.
 */
package com.cylero.news.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical scrolling picker of text items; the middle row is the selection. Dragging or flinging
 * scrolls it, and it settles on a whole item before telling the listener.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        /**
         * Called once the wheel settles on an index different from the previous one, with that
         * index and its text.
         */
        void onItemSelected(int selectedIndex, String item);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 36dp in pixels; text size, row spacing and drag distance per item all derive from it.
     */
    private final float mItemHeight;
    private List<String> mItems = new ArrayList<>();
    /**
     * Last settled index; changed only by setItems and by the final frame of a settle animation.
     */
    private int mSelectedIndex;
    private float mPosition; // item index at the middle row, fractional while moving
    /**
     * Y of the previous touch event, so each move applies only the change since then.
     */
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    /**
     * The running settle animation; a new touch or setItems cancels it so it cannot overwrite
     * mPosition afterwards.
     */
    private ValueAnimator mAnimator;
    private OnItemSelectedListener mListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // E.g. at density 3 rows are 108 px apart and the centered text is 54 px.
        mItemHeight = 36 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(density);
    }

    /**
     * selectedIndex must lie within items, as nothing here checks it; the list is kept by
     * reference, not copied.
     */
    public void setItems(List<String> items, int selectedIndex) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mItems = items;
        mSelectedIndex = selectedIndex;
        mPosition = selectedIndex;
        // Layout is requested because the widest item, and so the measured width, may have
        // changed.
        requestLayout();
        invalidate();
    }

    public String getSelectedItem() {
        return mItems.get(mSelectedIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sized like the centered item in onDraw, so measureText gives the width the widest text
        // will actually need.
        mPaint.setTextSize(mItemHeight / 2);
        float width = 0;
        for (String item : mItems) {
            width = Math.max(width, mPaint.measureText(item));
        }
        // E.g. 108 px rows and a 200 px widest item ask for 308 px wide and 540 px tall plus
        // padding, before resolveSize applies the parent's limits.
        setMeasuredDimension(resolveSize((int) (width + mItemHeight) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        // Rows needed above and below center; a 540 px view with 108 px rows gives 270/108 = 2,
        // plus 1 for partly visible rows.
        int rows = (int) (centerY / mItemHeight) + 1;
        int middle = Math.round(mPosition);
        for (int i = middle - rows; i <= middle + rows; i++) {
            if (i < 0 || i >= mItems.size()) {
                continue;
            }
            float distance = Math.abs(i - mPosition);
            mPaint.setColor(distance < 0.5f ? 0xFF333333 : 0xFF999999);
            // Text shrinks 10% per row of distance, down to 70%: at distance 2 it is 80% of half a
            // row.
            mPaint.setTextSize(mItemHeight / 2 * Math.max(0.7f, 1 - distance * 0.1f));
            // Subtracting (ascent + descent) / 2 moves the baseline so the text is centered
            // vertically on its row position.
            float y = centerY + (i - mPosition) * mItemHeight - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(mItems.get(i), centerX, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            // Returning false lets the touch go to other views when there is nothing to scroll.
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down lowers the index; 54 px of movement with 108 px rows shifts half
                // an item.
                mPosition = clamp(mPosition - (event.getY() - mLastY) / mItemHeight);
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                // E.g. a 1080 px/s downward fling with 108 px rows gives 1080 * 0.3 / 108 = 3
                // items back.
                float fling = mVelocityTracker.getYVelocity() * 0.3f / mItemHeight;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Clamped before rounding, so the target is always a valid index of the non-empty
                // list.
                settle(Math.round(clamp(mPosition - fling)));
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Limits a position to 0..size-1; with an empty list it returns 0.
     */
    private float clamp(float position) {
        return Math.max(0, Math.min(mItems.size() - 1, position));
    }

    private void settle(int target) {
        mAnimator = ValueAnimator.ofFloat(mPosition, target);
        // 150 ms plus 60 ms per item travelled, capped at 10 items: 2.5 items takes 300 ms,
        // anything past 10 takes 750 ms.
        mAnimator.setDuration((long) (150 + 60 * Math.min(10, Math.abs(target - mPosition))));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPosition = (float) animation.getAnimatedValue();
            invalidate();
            // A cancelled animation never reaches fraction 1, so an interrupted settle reports
            // nothing; settling back on the same index stays silent too.
            if (animation.getAnimatedFraction() == 1f && mSelectedIndex != target) {
                mSelectedIndex = target;
                if (mListener != null) {
                    mListener.onItemSelected(target, mItems.get(target));
                }
            }
        });
        mAnimator.start();
    }
}
