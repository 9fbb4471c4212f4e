package com.cylero.news.testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Screen steps the job tests share: open a screen signed in, click, read texts. */
public class Ui {

    /** Signs in as this data-file user and opens the screen. */
    public static <T extends Activity> T open(String phone, Class<T> screen, Intent intent) {
        // The user is signed in before the activity is built, so setup() already runs as that
        // user.
        Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        // setClass replaces any component on the caller's intent (and changes that intent), so
        // callers only need to pass extras.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Clicks the view, then runs the main looper (bound clicks are dropped until it has). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        // Throws if the id is not found or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Null, INVISIBLE and GONE views all give "", and so does everything under them.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Every TextView adds a "|", even an empty one: "A", "" and "B" give "A||B|".
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown view under view whose text is this, or null. */
    public static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact, whole match counts; contentEquals compares characters across CharSequence
        // types. The first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
