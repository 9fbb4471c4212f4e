/*
 * Shows a title, a message and two buttons from the dialog_message layout. The builder finds the
 * four text views once in its constructor, and each setter writes straight into one of them and
 * returns the builder for chaining. Both buttons dismiss first and then notify the OnListener, if
 * one is set, through onCancel or onConfirm.
 */
package com.brarebex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarebex.common.BaseDialog;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 消息对话框：标题、内容、确定和取消（取消文字为空时不显示）
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_message);
            setAnimStyle(R.style.IOSAnimStyle);
            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mCancelView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            mConfirmView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            mTitleView.setText(title);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the title; setting a
            // non-empty title later shows it again.
            mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Unlike the title and cancel views, the message and confirm views stay visible even when
         * given empty text.
         */
        public Builder setMessage(CharSequence message) {
            mMessageView.setText(message);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Hiding the cancel view leaves confirm as the only button shown.
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    /**
     * onCancel has an empty default, so a listener that only cares about confirmation needs to
     * implement only onConfirm.
     */
    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
