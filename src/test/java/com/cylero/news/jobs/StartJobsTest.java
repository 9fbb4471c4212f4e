/*
 * Checks the launch path. SplashActivity waits a second, asks once for privacy consent, then
 * starts the guide or login depending on the yszc and isStart preferences. start builds the
 * launcher screen from the package's launch intent and advances the main looper one second so the
 * delayed step runs. Within a test the preferences carry over, so order matters: consent sets
 * yszc, and isStart must be ok before login is expected.
 */
package com.cylero.news.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylero.news.ui.activity.LoginActivity;
import com.cylero.news.ui.activity.OneStartActivity;
import com.cylero.news.ui.activity.SplashActivity;
import com.cylero.news.ui.activity.YszcActivity;
import com.cylero.news.utils.RxSPTool;
import com.example.cyleRoBao.PlaceOrder.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 2 of [G]: the splash with its privacy consent, and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The Robolectric application whose preferences both the screens and the assertions use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the launcher screen and waits out its one second delay. */
    private Activity start() {
        // Built from the launch intent, so the screen starts the way the launcher would start it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Advances the paused main looper one simulated second, so the splash's delayed step runs
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void consentIsAskedOnceThenTheGuideThenLogin() {
        Activity splash = start();
        TextView year = splash.findViewById(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Light_ActionBar_TabView);
        // The footer shows @ plus the current year, so the expected text is computed at run time.
        assertEquals("@" + Calendar.getInstance().get(Calendar.YEAR) + " 样例科技集团", year.getText().toString());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) consent.findViewById(R.id.tv_hint)).getText().toString().contains("《隐私政策》"));

        // Tapping the hint opens YszcActivity, and the same dialog is still used afterwards to
        // confirm.
        consent.findViewById(R.id.tv_hint).performClick();
        assertEquals(YszcActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Confirming stores yszc as true, starts the guide and finishes the splash.
        consent.findViewById(R.id.tv_ui_confirm).performClick();
        assertTrue(RxSPTool.getBoolean(app, "yszc"));
        assertEquals(OneStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // next start: no dialog; the guide until it has been seen, then login
        ShadowDialog.reset();
        Activity again = start();
        // The dialog record was reset above, so a null latest dialog proves this start showed
        // none.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(OneStartActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Setting isStart to ok marks the guide as seen, so the third start goes straight to
        // login.
        RxSPTool.putContent(app, "isStart", "ok");
        assertEquals(LoginActivity.class.getName(), shadowOf(start()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelLeavesWithoutConsent() {
        Activity splash = start();
        // Cancelling must finish the splash, start nothing and leave consent unset.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(RxSPTool.getBoolean(app, "yszc"));
    }

    @Test
    public void guidePagesThroughThreeImagesAndEitherButtonGoesToLogin() {
        // Both the enter and skip buttons are tried, each on a fresh guide with isStart cleared
        // first.
        for (int button : new int[]{R.id.img_ok, R.id.img_tiaoguo}) {
            RxSPTool.putContent(app, "isStart", "");
            Activity guide = Robolectric.buildActivity(OneStartActivity.class).setup().get();
            ViewPager pager = guide.findViewById(R.id.viewPager);
            assertEquals(3, pager.getAdapter().getCount());
            View enter = guide.findViewById(R.id.img_ok);
            // The enter button stays hidden on pages 0 and 1 and appears on page 2, the last of
            // three.
            assertEquals(View.GONE, enter.getVisibility());
            pager.setCurrentItem(1);
            assertEquals(View.GONE, enter.getVisibility());
            pager.setCurrentItem(2);
            assertEquals(View.VISIBLE, enter.getVisibility());

            // Either button stores isStart as ok, starts login and finishes the guide.
            guide.findViewById(button).performClick();
            assertEquals("ok", RxSPTool.getContent(app, "isStart"));
            Intent next = shadowOf(guide).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(guide.isFinishing());
        }
    }
}
