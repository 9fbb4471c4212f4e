package com.cylero.news.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarebex.activity.FilterSHActivity;
import com.cylero.news.app.URLinterface;
import com.cylero.news.testsupport.Backend;
import com.cylero.news.testsupport.Ui;
import com.example.cyleRoBao.PlaceOrder.R;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the finance job tests share: open a screen signed in, read what it shows, wait for the backend's answer. */
@RunWith(RobolectricTestRunner.class)
public abstract class FinanceJobs extends Ui {
    /**
     * The account every open(screen) call signs in as.
     */
    static final String DEALER = "13800000001";

    static <T extends Activity> T build(Class<T> screen, Intent intent) {
        // setClass points the intent at the screen, so callers may pass a bare new Intent() or one
        // started by another screen.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(DEALER, screen, new Intent());
    }

    /** Signs in, then points the app at a port where nothing listens. */
    static void signInOffline(String phone) throws IOException {
        Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so the app's requests are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            URLinterface.setURL("http://localhost:" + socket.getLocalPort() + "/mob/");
        }
    }

    /** The texts of the shown views below root, joined by "|". */
    static String shown(View root) {
        // The tree is laid out at a fixed 720×2400 first, so lists have bound their rows and every
        // view has a size before texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
        return texts(root);
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** Clicks the field, picks this date (yyyy-MM-dd) in the date dialog it opens and confirms. */
    static void pickDate(View field, String date) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = date.split("-");
        // DatePickerDialog counts months from 0: "2024-05-31" becomes updateDate(2024, 4, 31).
        dialog.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the date listener posted before the next pick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks 自定义 dates in the filter screen that the screen started last, and hands its answer back. */
    static void filterDates(Activity screen, String from, String to) {
        Intent toFilter = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilterSHActivity.class.getName(), toFilter.getComponent().getClassName());
        FilterSHActivity filter = build(FilterSHActivity.class, toFilter);
        // Laying out once makes sure the 自定义 option exists as a shown view when clickText looks
        // for it.
        shown(filter);
        clickText(filter.getWindow().getDecorView(), "自定义");
        pickDate(filter.findViewById(R.id.tv_date_1), from);
        pickDate(filter.findViewById(R.id.tv_date_2), to);
        filter.findViewById(R.id.btn_ok).performClick();
        // Hands the filter's result code and intent back to the screen, as the answer to the
        // intent that started the filter.
        shadowOf(screen).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** Runs the main looper until the screen shows each of these texts (the backend's answers arrive in any order). */
    static void waitFor(Activity activity, String... texts) {
        try {
            // The method reference reads shown once per check, so all texts are matched against
            // the same snapshot. The check repeats until it passes or idleUntil gives up.
            Backend.idleUntil(() -> Arrays.stream(texts).allMatch(shown(activity)::contains));
        } catch (AssertionError e) {
            // On timeout, the failure names the awaited texts and everything shown, and keeps the
            // original error as its cause.
            throw new AssertionError("not all of " + Arrays.toString(texts) + " in " + shown(activity), e);
        }
    }

    static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog, or when the latest one has been dismissed.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    static String dialogShown() {
        // An empty string, not null, when no dialog is showing.
        return dialogRoot() == null ? "" : shown(dialogRoot());
    }

    /** Clicks the shown view below root whose text is this, or the first of its parents that takes clicks. */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // Climbs from the matching text to the nearest view whose performClick returns true.
            // If none takes the click, it stops at the top.
            for (View v = root; !v.performClick() && v.getParent() instanceof View; ) {
                v = (View) v.getParent();
            }
        } else if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
