package com.cylero.news.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cyleRoBao.PlaceOrder.R;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.testsupport.Ui;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.menu.StartWindow;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The after-sales order tests: signed in as the dealer of A001; open, click, read texts, pass results back. */
@RunWith(RobolectricTestRunner.class)
public abstract class OrdersUi {
    /**
     * The application context; the sign-in and every screen of these tests share it.
     */
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Each test starts signed in as this number. Screens opened later read that session.
        Backend.signIn(context, "13800000001");
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The activity comes from the intent's own component, so it needs an explicit
            // component or this throws a NullPointerException. The intent is handed in as is, so
            // its extras reach onCreate. setup() runs the screen up to resumed.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen this one starts next (waiting for the backend's answer where one comes first), opened. */
    static <T extends Activity> T next(Activity from) {
        // The wait only peeks. getNextStartedActivity then consumes the start, so the next call
        // sees the following one.
        Backend.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Gives the caller what the finished screen set as its result. */
    static void back(Activity caller, Activity done) {
        // The finished screen's own intent is what matches it to the caller's request code.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Runs a home menu entry (StartWindow) from a plain screen, typing into its input dialog when it asks. */
    static Activity menu(String gnid, String input) {
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StartWindow.getMenuName(gnid, home);
        // With null input no dialog is expected, and none is looked up.
        if (input != null) {
            ((TextView) dialog().findViewById(R.id.et_input_message)).setText(input);
            dialog().findViewById(R.id.tv_input_confirm).performClick();
        }
        return home;
    }

    /** Every text under the view (lists laid out), joined by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof RecyclerView) {
            // Laid out first: an unlaid RecyclerView has no child views, so its rows would add
            // nothing.
            laidOut((RecyclerView) view);
        }
        if (view instanceof TextView) {
            // Every TextView adds a "|", empty ones too. Texts a, "" and b give "a||b|".
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static Dialog dialog() {
        // Null when no dialog has been shown, and callers then fail on it.
        return ShadowDialog.getLatestDialog();
    }

    static String dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list laid out on a phone-sized screen. */
    static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080 x 5000 px size. Rows that fall below 5000 px are never created, so texts()
        // cannot see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Clicks the row of the latest dialog's list that shows this text. */
    static void pick(String text) {
        click(dialog().getWindow().getDecorView(), text);
    }

    /** Clicks the view showing this text, or its nearest clickable parent. */
    static void click(View root, String text) {
        // Also lays out the lists, so Ui.find can reach their rows. The string itself only feeds
        // the failure message.
        String shown = texts(root); // lays out the lists under root
        View found = Ui.find(root, text);
        if (found == null) {
            throw new AssertionError("no " + text + " in " + shown);
        }
        // If no ancestor is clickable, the walk leaves the view tree and throws.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /** Picks images from the album, as MyActivity.showSelectImgDialog lets the user do. */
    static void pickImage(Activity screen, String... paths) {
        // Choosing the album starts the picker. That start is left unconsumed so it can be
        // answered below.
        pick("从相册选择");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(new File(path).getAbsolutePath());
            picked.add(media);
        }
        // receiveResult matches the request by the started intent, so that intent must still be
        // the next one unconsumed.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked));
        // The result is handled through the main looper, so it is run here before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper runs (the bindings' clicks are dropped until it has). */
    static void tap(View view) {
        view.performClick();
        // Idles after every click, so a listener that only binds once the looper runs is ready for
        // the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
