/*
 * The Builder gathers the root view, the ids of its two sides, an axis and a half-turn limit, and
 * build() finds the sides and attaches the drag listener. A drag turns the view half a degree per
 * pixel, clamped to 180 degrees times rotationCount either way. On release it animates for 300 ms
 * to the nearest multiple of 180. Direct angle changes and every animation frame both call
 * showSide.
 */
package com.cylero.news.ui.view;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a card view over: rotates it (direction 1 about the X axis, else about the Y axis) and
 * shows its front side below 90 degrees and its back side past 90. With touch enabled a drag turns
 * it and on release it settles on the nearer side.
 */
public class Rotatable {

    private final View mRoot;
    private final View mFront;
    private final View mBack;
    /**
     * A value of 1 makes vertical drags turn the view; any other value uses horizontal drags.
     */
    private final int mDirection;
    private final int mRotationCount;
    /**
     * Holds the pointer position at touch-down minus twice the current angle, so a new drag
     * continues from the present rotation instead of jumping.
     */
    private float mDownPos;

    private Rotatable(Builder builder) {
        mRoot = builder.mRoot;
        mFront = mRoot.findViewById(builder.mFrontId);
        mBack = mRoot.findViewById(builder.mBackId);
        mDirection = builder.mDirection;
        mRotationCount = builder.mRotationCount;
        // A large camera distance, scaled by screen density, flattens the perspective during the
        // turn.
        mRoot.setCameraDistance(10000 * mRoot.getResources().getDisplayMetrics().density);
        // Touch turning is on from the start; setTouchEnable(false) removes the listener.
        setTouchEnable(true);
    }

    public void setTouchEnable(boolean enable) {
        mRoot.setOnTouchListener(enable ? this::onTouch : null);
    }

    private boolean onTouch(View v, MotionEvent event) {
        float pos = mDirection == 1 ? event.getRawY() : event.getRawX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Example: with an angle of 90 and the finger at raw position 500, mDownPos becomes
            // 320; moving to 520 then gives (520 - 320) / 2 = 100 degrees.
            mDownPos = pos - angle(mDirection) * 2;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setAngle(mDirection, Math.max(-180 * mRotationCount, Math.min(180 * mRotationCount, (pos - mDownPos) / 2)));
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Rounds to the nearer half turn: 100 degrees settles at 180 and 80 settles at 0. With
            // rotationCount above 1 it can also land on 360 or -180.
            rotate(mDirection, Math.round(angle(mDirection) / 180) * 180, 300);
        }
        // Returning true claims the gesture, so the MOVE and UP events keep coming to this
        // listener.
        return true;
    }

    public void rotate(int direction, float degree, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRoot, direction == 1 ? "rotationX" : "rotationY", degree);
        animator.setDuration(duration);
        // Visibility is updated on every frame, so the sides swap as the animation crosses 90 or
        // 270 degrees.
        animator.addUpdateListener(animation -> showSide(direction));
        animator.start();
    }

    private float angle(int direction) {
        return direction == 1 ? mRoot.getRotationX() : mRoot.getRotationY();
    }

    private void setAngle(int direction, float degree) {
        if (direction == 1) {
            mRoot.setRotationX(degree);
        } else {
            mRoot.setRotationY(degree);
        }
        showSide(direction);
    }

    private void showSide(int direction) {
        // abs followed by modulo folds negative and multi-turn angles into the range 0 to 360. For
        // example, -100 becomes 100 and shows the back, while 400 becomes 40 and shows the front.
        float a = Math.abs(angle(direction)) % 360;
        boolean back = a > 90 && a < 270;
        mFront.setVisibility(back ? View.GONE : View.VISIBLE);
        mBack.setVisibility(back ? View.VISIBLE : View.GONE);
    }

    public static class Builder {
        private final View mRoot;
        private int mFrontId;
        private int mBackId;
        /**
         * Left at 0 unless set, which selects the Y axis.
         */
        private int mDirection;
        private int mRotationCount = 1;

        public Builder(View root) {
            mRoot = root;
        }

        public Builder sides(int frontId, int backId) {
            mFrontId = frontId;
            mBackId = backId;
            return this;
        }

        public Builder direction(int direction) {
            mDirection = direction;
            return this;
        }

        // How many half turns a drag may make either way.
        public Builder rotationCount(int rotationCount) {
            mRotationCount = rotationCount;
            return this;
        }

        public Rotatable build() {
            return new Rotatable(this);
        }
    }
}
