package com.cylero.news.ui.popupwindows.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tip to show by RxPopupViewManager: its text, the view it points at, the view group it is drawn
 * in, its side of the anchor (0 left, 1 right, 2 below, 3 above) and its alignment along that side
 * (0 centred, 1 start edges, 2 end edges).
 */
public class RxPopupView {

    final Context mContext;
    final View mAnchorView;
    final ViewGroup mRootView;
    final String mMessage;
    final int mPosition;
    /**
     * Left at 0, centred, unless setAlign is called.
     */
    final int mAlign;

    /**
     * Built only through Builder. Every field is final, so a tip cannot change after build.
     */
    private RxPopupView(Builder builder) {
        mContext = builder.mContext;
        mAnchorView = builder.mAnchorView;
        mRootView = builder.mRootView;
        mMessage = builder.mMessage;
        mPosition = builder.mPosition;
        mAlign = builder.mAlign;
    }

    public static class Builder {
        private final Context mContext;
        private final View mAnchorView;
        private final ViewGroup mRootView;
        private final String mMessage;
        private final int mPosition;
        private int mAlign;

        /**
         * Context, anchor, root, message and side are all required. Alignment is the only optional
         * value.
         */
        public Builder(Context context, View anchorView, ViewGroup rootView, String message, int position) {
            mContext = context;
            mAnchorView = anchorView;
            mRootView = rootView;
            mMessage = message;
            mPosition = position;
        }

        public Builder setAlign(int align) {
            mAlign = align;
            return this;
        }

        public RxPopupView build() {
            return new RxPopupView(this);
        }
    }
}
