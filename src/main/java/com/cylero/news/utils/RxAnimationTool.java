/*
 * Plays a short pulse on a view with ViewPropertyAnimator, shrinking it for 150 ms and restoring
 * it for another 150 ms.
 */
package com.cylero.news.utils;

import android.view.View;

public class RxAnimationTool {

    /**
     * 缩小到 scale 倍再恢复（如加入购物车后图标跳一下）
     */
    public static void zoomOut(View view, float scale) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(150));
    }
}
