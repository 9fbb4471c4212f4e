/*
 * Text input dialog built on BaseDialog.Builder. The constructor inflates the layout, finds the
 * title, input, cancel and confirm views, and makes both buttons dismiss the dialog before
 * notifying the listener. The setters only change view text or hint and return the builder for
 * chaining; the base class's show() creates and displays the dialog.
 */
package com.brarebex.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.brarebex.common.BaseDialog;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 输入对话框：标题、输入框（提示文字）、确定和取消
 */
public final class InputDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final TextView mTitleView;
        private final EditText mInputView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_input);
            setAnimStyle(R.style.IOSAnimStyle);
            mTitleView = findViewById(R.id.tv_input_title);
            mInputView = findViewById(R.id.et_input_message);
            mCancelView = findViewById(R.id.tv_input_cancel);
            mConfirmView = findViewById(R.id.tv_input_confirm);
            // Dismiss runs before the callback, so the listener receives a dialog that is already
            // closed.
            mCancelView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            mConfirmView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    // The text is read when confirm is tapped and is passed on untrimmed; it may
                    // be empty.
                    mListener.onConfirm(getDialog(), mInputView.getText().toString());
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            mTitleView.setText(title);
            return this;
        }

        public Builder setHint(CharSequence hint) {
            mInputView.setHint(hint);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    /**
     * onCancel defaults to doing nothing, so a lambda can implement onConfirm alone.
     */
    public interface OnListener {

        void onConfirm(BaseDialog dialog, String content);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
