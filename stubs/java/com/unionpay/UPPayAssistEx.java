package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Stand-in for the UnionPay payment control (payment not rebuilt): it takes no payment and hands
 * the activity's onActivityResult the control's answer for an unpaid order, "pay_result" = "fail".
 */
public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;

    /**
     * Arguments are ignored; the real control opens its payment screen.
     */
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent data = new Intent().putExtra("pay_result", "fail");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // onActivityResult is protected; the real control reaches it through the activity's result
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
