package com.pgyer.pgyersdk.callback;

import com.pgyer.pgyersdk.model.CheckSoftModel;

/** Stand-in for the Pgyer update check callback. */
public interface CheckoutCallBack {
    void onNewVersionExist(CheckSoftModel checkSoftModel);

    void onNonentityVersionExist(String s);

    void onFail(String s);
}
