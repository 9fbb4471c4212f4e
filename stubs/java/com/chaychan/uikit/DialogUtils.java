/*
 * One non-cancelable ProgressDialog is made once, then reused per message.
 */
package com.chaychan.uikit;

import android.app.ProgressDialog;
import android.content.Context;

/** Stand-in for chaychan uikit's DialogUtils: one loading dialog with a message. */
public class DialogUtils {

    private final Context mContext;
    private ProgressDialog mLoading;

    public DialogUtils(Context context) {
        mContext = context;
    }

    public void showLoadingDialog(String msg) {
        if (mLoading == null) {
            mLoading = new ProgressDialog(mContext);
            mLoading.setCancelable(false);
        }
        mLoading.setMessage(msg);
        mLoading.show();
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }
}
