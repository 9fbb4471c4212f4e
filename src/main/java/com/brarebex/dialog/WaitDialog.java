/*
 * Builds a loading dialog from the dialog_wait layout with the scale animation; its only setting
 * is the text shown in tv_wait_message.
 */
package com.brarebex.dialog;

import android.content.Context;
import android.widget.TextView;

import com.brarebex.common.BaseDialog;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 等待加载对话框
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wait);
            setAnimStyle(R.style.ScaleAnimStyle);
            mMessageView = findViewById(R.id.tv_wait_message);
        }

        /**
         * The text is written at once into the view found in the constructor, and the builder is
         * returned for chaining.
         */
        public Builder setMessage(CharSequence message) {
            mMessageView.setText(message);
            return this;
        }
    }
}
