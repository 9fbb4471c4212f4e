/*
 * Dialog base class built through a fluent Builder. The builder inflates a content layout and lets
 * callers set texts and click handlers on views inside it. create() then wraps that view in a
 * title-less dialog with a transparent window, an optional window animation, and a gravity and
 * size chosen from the animation style. setContentView must run before setText, setOnClickListener
 * or findViewById, because they all search the inflated view. The self-typed parameter B lets
 * subclass builders chain their own methods after the base ones.
 */
package com.brarebex.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 项目中的对话框基类：由 Builder 按布局构建，设置文本、点击监听、动画和位置
 */
public class BaseDialog extends AppCompatDialog {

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
            // Inflating against a throwaway FrameLayout with attachToRoot false resolves the
            // root's layout attributes into LayoutParams without attaching the view anywhere.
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
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        public <V extends View> B setOnClickListener(int id, OnClickListener<V> listener) {
            // mDialog is read when the view is clicked, so handlers registered before create()
            // still receive the dialog that create() builds later.
            findViewById(id).setOnClickListener(v -> listener.onClick(mDialog, (V) v));
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        /**
         * Does nothing when create() has not run yet.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog create() {
            // Each call builds a new dialog around the same content view and replaces mDialog, so
            // getDialog, dismiss and click handlers all refer to the latest one; show() goes
            // through here too.
            mDialog = new BaseDialog(mContext);
            mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 0 means no style was set, and the window keeps its default animations.
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            // 底部弹出的对话框贴底铺满宽度，右侧滑入的贴右铺满高度
            if (mAnimStyle == R.style.BottomAnimStyle) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (mAnimStyle == R.style.RightAnimStyle) {
                window.setGravity(Gravity.END);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
