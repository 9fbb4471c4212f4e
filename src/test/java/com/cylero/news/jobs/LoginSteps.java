package com.cylero.news.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cylero.news.testsupport.Backend;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the login and password tests share. */
final class LoginSteps {
    private LoginSteps() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity to resumed. Idling the main looper then runs whatever the
        // screen posted while starting.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A click as a user makes it: past the app's 500 ms guard against double clicks (real time). */
    static void click(Activity activity, int id) {
        try {
            // This is a real sleep, because the guard measures wall-clock time, not looper time.
            // 510 ms leaves a margin over the 500 ms guard.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen this one starts, once the backend has answered. */
    static Intent next(Activity activity, Class<?> expected) {
        // Waits for the backend's answer, which may come after the click has returned.
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the next call sees only a later screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void toast(String expected) {
        try {
            Backend.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // If the wait times out, this assert reports the latest toast instead of a bare
            // timeout.
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The message of the app's alert dialog (BaseActivity.showNormalDialog). */
    static String dialog() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.jttj.texts.jt_tool.R.id.jt_msg)).getText().toString();
    }

    /**
     * A licence answer (AS0002's shape) of the test's own making, with these days left: the licence stand-in
     * refuses every account, so only a test's answer is valid.
     */
    static String licence(String phone, String days) throws JSONException {
        // The brand row is found through the BRAND of the user with this phone.
        Map<String, String> row = Backend.row("brands", "brand_name", Backend.row("users", "LXFS", phone).get("BRAND"));
        // iscooper and yxts are set on top of the brand's fields. Days are passed as a string.
        JSONObject answer = new JSONObject(row).put("iscooper", "1").put("yxts", days);
        return new JSONObject().put("rows", new JSONArray().put(answer)).toString();
    }
}
