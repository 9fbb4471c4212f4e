/*
 * Adds each tip to the root as an invisible TextView, waits for layout to learn its size, then
 * positions it beside the anchor and reveals it. mTips links each anchor to its tip, so
 * findAndDismiss, which a tap on the tip also triggers, can detach it later.
 */
package com.cylero.news.ui.popupwindows.tools;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows tips over their root view beside their anchor, one per anchor; a tap on a tip closes it.
 */
public class RxPopupViewManager {

    /**
     * Keyed by anchor view; a later show for the same anchor replaces that anchor's entry.
     */
    private final Map<View, TextView> mTips = new HashMap<>();

    public void show(RxPopupView popup) {
        View anchor = popup.mAnchorView;
        ViewGroup root = popup.mRootView;
        int[] a = new int[2], r = new int[2];
        anchor.getLocationOnScreen(a);
        root.getLocationOnScreen(r);
        // Anchor offsets inside root, taken from the difference of screen positions. For example,
        // anchor at 300,500 and root at 0,200 gives left 300 and top 300.
        int left = a[0] - r[0], top = a[1] - r[1];
        // 8 dp converted to pixels: density 2.0 gives 16 px.
        int pad = (int) (8 * root.getResources().getDisplayMetrics().density);
        TextView tip = new TextView(popup.mContext);
        tip.setText(popup.mMessage);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(0xE0333333);
        tip.setPadding(pad, pad, pad, pad);
        // Caps the width by the room on the chosen side. That is the space left of the anchor for
        // side 0, the space right of it for side 1, and the whole root width above or below.
        tip.setMaxWidth(popup.mPosition == 0 ? left : popup.mPosition == 1 ? root.getWidth() - left - anchor.getWidth() : root.getWidth());
        // Kept hidden until placed, since its size is unknown before layout.
        tip.setVisibility(View.INVISIBLE);
        tip.setOnClickListener(v -> findAndDismiss(anchor));
        root.addView(tip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTips.put(anchor, tip);
        // Runs after the tip is laid out, when getWidth and getHeight return real sizes.
        tip.post(() -> {
            boolean vertical = popup.mPosition >= 2;
            int x = vertical ? along(left, anchor.getWidth(), tip.getWidth(), popup.mAlign)
                    : popup.mPosition == 0 ? left - tip.getWidth() : left + anchor.getWidth();
            int y = !vertical ? along(top, anchor.getHeight(), tip.getHeight(), popup.mAlign)
                    : popup.mPosition == 3 ? top - tip.getHeight() : top + anchor.getHeight();
            // Clamps the tip into the root. With root width 500, tip width 120 and x 450, x
            // becomes 380.
            tip.setX(Math.max(0, Math.min(root.getWidth() - tip.getWidth(), x)));
            tip.setY(Math.max(0, Math.min(root.getHeight() - tip.getHeight(), y)));
            tip.setVisibility(View.VISIBLE);
        });
    }

    // Centred on the anchor's side, or lined up with its start or end edge.
    private static int along(int start, int anchorSize, int tipSize, int align) {
        // With start 100, anchor 80 and tip 40: align 1 gives 100, align 2 gives 140, and any
        // other value gives 120.
        return align == 1 ? start : align == 2 ? start + anchorSize - tipSize : start + (anchorSize - tipSize) / 2;
    }

    public void findAndDismiss(View anchor) {
        // An unknown anchor, or a second call for the same one, finds nothing and does nothing.
        TextView tip = mTips.remove(anchor);
        if (tip != null) {
            ((ViewGroup) tip.getParent()).removeView(tip);
        }
    }
}
