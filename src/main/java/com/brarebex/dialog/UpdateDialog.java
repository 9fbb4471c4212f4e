/*
 * Shows a version name and an update log from the dialog_update layout. The close view dismisses
 * the dialog, and the update view opens the download address through an ACTION_VIEW intent. The
 * address is read from mDownloadUrl at click time, so setDownloadUrl may be called after the
 * builder is created.
 */
package com.brarebex.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brarebex.common.BaseDialog;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 升级对话框：版本名、更新日志；立即更新交给浏览器下载，强制更新时不能关闭
 */
public final class UpdateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mNameView;
        private final TextView mContentView;
        private final TextView mCloseView;
        private String mDownloadUrl;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_update);
            setAnimStyle(R.style.ScaleAnimStyle);
            mNameView = findViewById(R.id.tv_update_name);
            mContentView = findViewById(R.id.tv_update_content);
            mCloseView = findViewById(R.id.tv_update_close);
            mCloseView.setOnClickListener(v -> dismiss());
            // The update view does not dismiss the dialog, so it stays up after the intent is
            // started.
            findViewById(R.id.tv_update_update).setOnClickListener(v ->
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl))));
        }

        public Builder setVersionName(CharSequence name) {
            mNameView.setText(name);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            return this;
        }

        /**
         * A force value of true hides the close view and passes false to setCancelable; a value of
         * false restores both.
         */
        public Builder setForceUpdate(boolean force) {
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }
    }
}
