/*
 * Runs one JUnit test that walks the launcher activity, the consent dialog, the guide's last page,
 * the login form and the payment screen in order. Each activity after the first is built from the
 * Intent its predecessor started. Every screen goes through show(), which prints its visible texts
 * and writes a numbered PNG, so the shot counter orders the files by step. After each click, the
 * main looper is idled, or Backend.idleUntil waits, before the test reads the activity or toast
 * that the click produced. main() lets the walk run outside a build tool and turns the JUnit
 * result into an exit code.
 */
package com.cylero.news.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.cyleRoBao.PlaceOrder.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as a new user would: splash, privacy consent, first-run guide, login with a
 * data-file user; the licence stand-in refuses, so the app goes to the payment screen. Each screen's class and
 * visible texts are printed and its picture written to target/screens/. Run: see README, "Start".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * A relative path, so the folder is placed under the working directory; start() creates it
     * with mkdirs before the first shot.
     */
    private static final File SCREENS = new File("target/screens");
    /**
     * Numbers the PNG files; it is incremented before use, so the first shot is 01.
     */
    private int shot;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Each failure's stack trace has already been printed; exit code 1 means at least one test
        // failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        Backend.start();
        SCREENS.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher Intent names the first activity, and open() drives it through setup()
        // before the first shot.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // the splash's one second delay, then the consent dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This works only if the consent dialog is the latest dialog shown once that second has
        // passed.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent dialog", consent.getWindow().getDecorView());
        // Confirming makes the splash start another activity, which next(splash) picks up.
        consent.findViewById(R.id.tv_ui_confirm).performClick();

        Activity guide = next(splash);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Passing false jumps to the last page without animation, so the shot and the click both
        // come from it; count - 1 is the last index, e.g. 3 pages give item 2.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        show(guide.getClass().getName() + " (last page)", guide.getWindow().getDecorView());
        guide.findViewById(R.id.img_ok).performClick();

        Activity login = next(guide);
        // The first users row supplies both the phone (its LXFS column) and the password.
        String phone = Backend.rows("users").get(0).get("LXFS");
        ((TextView) login.findViewById(R.id.login_txt_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_txt_password)).setText(Backend.rows("users").get(0).get("PASSWORD"));
        idle();
        show(login.getClass().getName() + " (filled in)", login.getWindow().getDecorView());
        login.findViewById(R.id.login_txt_login).performClick();
        // The login result arrives through the looper, so this waits until an activity start is
        // queued; peek leaves that Intent for next() to consume.
        Backend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity pay = next(login);
        pay.findViewById(R.id.payment_free).performClick();
        // The toast text is only printed, not asserted.
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        System.out.println("  answer: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each started activity is opened
     * once.
     */
    private Activity next(Activity from) throws IOException {
        return open(shadowOf(from).getNextStartedActivity());
    }

    private Activity open(Intent intent) throws IOException {
        Activity activity;
        try {
            // The target class is loaded by the name in the Intent's component; setup() runs
            // create, start, postCreate and resume, then makes the activity visible.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Runs the work the new activity posted during setup, so the shot shows its settled state.
        idle();
        show(activity.getClass().getName(), activity.getWindow().getDecorView());
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String name, View root) throws IOException {
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        System.out.println(name + ":" + texts);
        // The root must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The regex removes everything up to the last dot and everything from the first space on,
        // e.g. the sixth shot named "a.b.LoginActivity (filled in)" becomes 06_LoginActivity.png
        // and "consent dialog" becomes "consent".
        File file = new File(SCREENS, String.format("%02d_%s.png", ++shot, name.replaceAll(".*\\.| .*", "")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file);
    }

    /**
     * Walks the tree depth-first in child order, and a view that is not VISIBLE hides its whole
     * subtree. An empty text falls back to its hint, so blank fields print their prompts.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(" [").append(shown).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
