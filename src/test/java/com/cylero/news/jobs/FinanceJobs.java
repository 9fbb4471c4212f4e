package com.cylero.news.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylero.news.app.URLinterface;
import com.cylero.news.testsupport.Backend;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the finance job tests share: open a screen signed in, read what it shows, wait for the backend's answer. */
@RunWith(RobolectricTestRunner.class)
public abstract class FinanceJobs {
    static final String DEALER = "13800000001";

    static <T extends Activity> T open(String phone, Class<T> screen, Intent intent) {
        Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        return build(screen, intent);
    }

    static <T extends Activity> T build(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(DEALER, screen, new Intent());
    }

    /** Signs in, then points the app at a port where nothing listens. */
    static void signInOffline(String phone) throws IOException {
        Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        try (ServerSocket socket = new ServerSocket(0)) {
            URLinterface.setURL("http://localhost:" + socket.getLocalPort() + "/mob/");
        }
    }

    /** The texts of the shown views below root, joined by "|". */
    static String shown(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    static String shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
        return shown(root);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the screen shows this text. */
    static void waitFor(Activity activity, String text) {
        Backend.idleUntil(() -> shown(activity).contains(text));
    }

    static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    static String dialogShown() {
        return dialogRoot() == null ? "" : shown(dialogRoot());
    }

    /** Clicks the shown view below root whose text is this. */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
