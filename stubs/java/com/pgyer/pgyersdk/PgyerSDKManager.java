package com.pgyer.pgyersdk;

import android.app.Activity;
import android.content.Context;

import com.pgyer.pgyersdk.callback.CheckoutCallBack;

/** Stand-in for the Pgyer SDK (update service not rebuilt): every check answers that no newer version exists. */
public class PgyerSDKManager {

    public static class Init {
        public Init setContext(Context context) {
            return this;
        }

        public void start() {
        }
    }

    public static void checkVersionUpdate(Activity activity, CheckoutCallBack callBack) {
        callBack.onNonentityVersionExist("当前已是最新版本");
    }
}
