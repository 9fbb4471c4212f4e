/*
 * Checks the message list and a news item against the test backend for a signed-in account. A
 * shipped-order message links to its tracking screen, which is built from the intent that message
 * starts and shows that order's waybill and steps. An account without messages gets the
 * placeholder. A news item opened by its id shows its title and loads its HTML body into a
 * WebView.
 */
package com.cylero.news.jobs;

import static com.cylero.news.jobs.HomeJobsTest.list;
import static com.cylero.news.testsupport.Ui.text;
import static com.cylero.news.jobs.MainJobsTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.testsupport.Backend;
import com.cylero.news.ui.activity.HomeNewDeailtActivity;
import com.cylero.news.ui.activity.NewsListActivity;
import com.cylero.news.ui.activity.WuliuTrackActivity;
import com.example.cyleRoBao.PlaceOrder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages (NewsListActivity, from the bell on the home page) and a news item (HomeNewDeailtActivity). */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Test
    public void messagesListNewestFirstAndAShippedOrderOpensItsTracking() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000004");
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView rows = list(news, R.id.rc_list);
        // Two messages for this account, with the newest, the shipped order, at index 0.
        assertEquals(2, rows.getAdapter().getItemCount());
        View shipped = item(rows, 0);
        assertEquals("订单发货", ((TextView) shipped.findViewById(R.id.tv_title)).getText().toString());
        // Only a message about an order shows the details link; the other row hides it.
        assertEquals(View.GONE, item(rows, 1).findViewById(R.id.rl_lookxq).getVisibility());
        shipped.findViewById(R.id.rl_lookxq).performClick();
        Intent track = shadowOf(news).getNextStartedActivity();
        assertEquals(WuliuTrackActivity.class.getName(), track.getComponent().getClassName());
        // The link passes the order code as "back_code", which the tracking screen reads.
        assertEquals("XS20240602005", track.getStringExtra("back_code"));
        // the order's waybill and its steps
        WuliuTrackActivity screen = Robolectric.buildActivity(WuliuTrackActivity.class, track).setup().get();
        RecyclerView steps = list(screen, R.id.rc_list);
        assertEquals(2, steps.getAdapter().getItemCount());
        // The order has one waybill, and its two steps are listed.
        assertEquals("SF1002", ((TextView) item(list(screen, R.id.rc_code), 0).findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void noMessagesShowThePlaceholder() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        // The placeholder appears only after the empty answer arrives, so the test waits for it;
        // the list is hidden at the same time.
        Backend.idleUntil(() -> news.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, news.findViewById(R.id.rc_list).getVisibility());
    }

    @Test
    public void newsItemShowsItsTitleAndBody() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000004");
        HomeNewDeailtActivity item = Robolectric.buildActivity(HomeNewDeailtActivity.class,
                new Intent().putExtra("newsid", "N002")).setup().get();
        Backend.idleUntil(() -> text(item, R.id.news_tet_title).equals("新品上市"));
        WebView body = item.findViewById(R.id.home_new_webview);
        // The body is loaded as HTML data with a base URL, not from a URL, so the check reads the
        // last data passed to the WebView.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>恒温花洒套装上市</p>"));
    }
}
