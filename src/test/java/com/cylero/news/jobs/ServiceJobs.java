package com.cylero.news.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.cylero.news.testsupport.Backend;
import com.menu.StartWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.cylero.news.testsupport.Backend.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.cylero.news.testsupport.Ui.find;
import static org.robolectric.Shadows.shadowOf;

/** Steps the service-area job tests share: signed in as 13800000001 (经销商 of A001), open, tap, read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the lists' rows all laid out
public abstract class ServiceJobs {
    private static final Map<Activity, ActivityController<?>> opened = new HashMap<>();

    @Before
    public void signIn() {
        opened.clear();
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");
    }

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.put(controller.get(), controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user comes back to this screen from the one it opened. */
    static void back(Activity activity) {
        opened.get(activity).pause().stop().restart().start().resume();
        settle();
    }

    /** What the opened screen gave back reaches the screen that opened it. */
    static void result(Activity from, Activity opened) {
        shadowOf(from).receiveResult(new Intent(from, opened.getClass()), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        settle();
    }

    /** Opens the screen that this one started last. */
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return open(intent);
    }

    /** The views of the dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Clicks the view showing this text (or the nearest clickable one around it), then settles. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Opens the home menu entry of this gnid (com.menu.StartWindow). */
    static <T extends Activity> T menu(String gnid) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StartWindow.getMenuName(gnid, home);
        return next(home);
    }

    /** 提交 stops with this prompt. */
    static void refused(MyActivity screen, String prompt) {
        right(screen);
        assertTrue(texts(dialog()).contains(prompt));
    }

    /** Taps the title bar's right-hand text (提交, 筛选, 搜索). */
    static void right(MyActivity activity) {
        activity.getTitleBar().getChildAt(2).performClick();
        settle();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The texts of the visible text views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
