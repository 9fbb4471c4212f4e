package com.hjq.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Stand-in for com.hjq.base.BaseDialog: a dialog built from a layout by a chained Builder (texts,
 * click listeners that get the dialog, window animation, cancelable).
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * This is the platform's standard dialog animation, whereas the library points ANIM_SCALE at
     * its own scale animation style.
     */
    public static final int ANIM_SCALE = android.R.style.Animation_Dialog;

    public BaseDialog(Context context) {
        super(context);
    }

    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private View mContentView;
        private int mAnimStyle;
        private boolean mCancelable = true;
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int layoutId) {
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setText(int id, CharSequence text) {
            ((TextView) mContentView.findViewById(id)).setText(text);
            return (B) this;
        }

        public <V extends View> B setOnClickListener(int id, OnClickListener<V> listener) {
            mContentView.findViewById(id).setOnClickListener(v -> listener.onClick(mDialog, (V) v));
            return (B) this;
        }

        public BaseDialog create() {
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mAnimStyle != 0) {
                mDialog.getWindow().setWindowAnimations(mAnimStyle);
            }
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
