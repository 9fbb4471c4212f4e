/*
 * Shrinks the activity's first content child to the visible window height while more than a
 * quarter of the screen is covered, and restores MATCH_PARENT otherwise. A global layout listener
 * runs resize after every layout pass.
 */
package com.brarebex.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 软键盘弹出时把页面高度缩到可见区域，让页面可以滚动到输入框
 */
public final class SoftHideKeyBoardUtil {

    private final View mContent;
    private int mLastHeight;

    private SoftHideKeyBoardUtil(Activity activity) {
        mContent = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    /**
     * The new instance stays reachable through the listener registered on the view tree, so the
     * caller does not need to keep a reference.
     */
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private void resize() {
        Rect visible = new Rect();
        mContent.getWindowVisibleDisplayFrame(visible);
        int height = visible.bottom - visible.top;
        // requestLayout below triggers another layout pass, so returning early on an unchanged
        // height stops the listener from looping.
        if (height == mLastHeight) {
            return;
        }
        mLastHeight = height;
        // For example, a root height of 2000 and a visible height of 1200 differ by 800, which is
        // more than 500, so the height becomes 1200; a visible height of 1900 differs by only 100
        // and gives MATCH_PARENT.
        int rootHeight = mContent.getRootView().getHeight();
        ViewGroup.LayoutParams params = mContent.getLayoutParams();
        // 可见高度比整屏少四分之一以上时认为键盘已弹出
        params.height = rootHeight - height > rootHeight / 4 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
        mContent.requestLayout();
    }
}
