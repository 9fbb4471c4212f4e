/*
 * Opens three screens under Robolectric: the points screen from the 我的 tab, the feedback form and
 * the privacy page. It checks the points total and the row count of each points tab, the form's
 * validation toasts, and the URL the web view loads.
 */
package com.cylero.news.jobs;

import static com.cylero.news.testsupport.Ui.text;
import static com.cylero.news.jobs.MainJobsTest.idle;
import static com.cylero.news.jobs.MainJobsTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.IntegralActivity;
import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.ui.activity.YjfkActivity;
import com.cylero.news.ui.activity.YszcActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Points (IntegralActivity from 我的), feedback (YjfkActivity, menu 意见反馈) and the privacy page (YszcActivity). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    @Test
    public void pointsListAllEarnedAndSpent() {
        MainActivity main = MineJobsTest.mine("13800000004");
        // Waits until the 我的 tab shows a points total before tapping into the points screen.
        Backend.idleUntil(() -> text(main, R.id.tv_jf).length() > 0);
        MineJobsTest.click(main, R.id.ll_jifen);
        // Builds the points screen from the intent the main screen started, as the system would.
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("270", text(points, R.id.tv_jifen));
        TabLayout tabs = points.findViewById(R.id.tab_layout);
        // Expected rows per tab are 3, 2 and 1, so the first tab holds the sum of the other two.
        int[] counts = {3, 2, 1};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            idle();
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
            // position here. After idle() attaches tab i's page, it is found as "f"+i.
            RecyclerView rows = points.getSupportFragmentManager().findFragmentByTag("f" + i).getView().findViewById(R.id.rc_list);
            Backend.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
            assertEquals(counts[i], rows.getAdapter().getItemCount());
        }
        // The single row of the third tab is the spend on 兑换礼品.
        assertEquals("兑换礼品", ((TextView) item(points.getSupportFragmentManager().findFragmentByTag("f2").getView()
                .findViewById(R.id.rc_list), 0).findViewById(R.id.tv_memo)).getText().toString());
    }

    @Test
    public void feedbackNeedsContentAndAnElevenDigitPhone() {
        YjfkActivity feedback = Robolectric.buildActivity(YjfkActivity.class).setup().get();
        MineJobsTest.click(feedback, R.id.tv_submit);
        // Submitting an empty form is refused before the phone is looked at.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_memo)).setText("花洒出水小");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("1380000");
        // A 7-digit phone is refused even when content is given, and the screen stays open.
        MineJobsTest.click(feedback, R.id.tv_submit);
        assertEquals("请填写正确的联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000004");
        // Eleven digits pass both checks and the form closes.
        MineJobsTest.click(feedback, R.id.tv_submit);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPageLoadsThePolicy() {
        YszcActivity privacy = Robolectric.buildActivity(YszcActivity.class).setup().get();
        WebView page = privacy.findViewById(R.id.webview);
        assertEquals("http://app.example/mob/display?proname=weixin/login_yszc.html", shadowOf(page).getLastLoadedUrl());
    }
}
