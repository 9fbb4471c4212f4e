package com.cylero.news.jobs;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.testsupport.Ui;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the cart and orders job tests share: opening a screen signed in, waiting for the backend, reading texts. */
@RunWith(RobolectricTestRunner.class)
public abstract class CartJobsBase extends Ui {

    /**
     * All job tests wait through Backend.idleUntil, so polling and timing stay the same
     * everywhere.
     */
    static void until(BooleanSupplier done) {
        Backend.idleUntil(done);
    }

    static View dialog() {
        // Idle first so a dialog posted by the last click is already shown.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null both when no dialog was made and when the latest one was dismissed, so callers can
        // poll on dialog() != null.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Clicks the shown view with this text under the root. */
    static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            // The texts under root go into the message, so a failure shows what was on screen
            // instead.
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        found.performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
