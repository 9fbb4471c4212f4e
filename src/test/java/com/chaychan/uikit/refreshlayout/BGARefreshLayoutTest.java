package com.chaychan.uikit.refreshlayout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Stand-in refresh layout: a pull past the header height and release starts a refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BGARefreshLayoutTest {

    @Test
    public void pullAndReleaseRefreshes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BGARefreshLayout layout = new BGARefreshLayout(activity, null);
        RecyclerView list = new RecyclerView(activity);
        layout.addView(list, new LinearLayout.LayoutParams(-1, -1));
        activity.setContentView(layout);
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, false));
        layout.shouldHandleRecyclerViewLoadingMore(list);
        List<String> events = new ArrayList<>();
        layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) { events.add("refresh"); }
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) { return false; }
        });

        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 400, 0));
        assertEquals(BGARefreshLayout.RefreshStatus.RELEASE_REFRESH, layout.getCurrentRefreshStatus());
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals(BGARefreshLayout.RefreshStatus.REFRESHING, layout.getCurrentRefreshStatus());
        assertEquals(1, events.size());
        layout.endRefreshing();
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, layout.getCurrentRefreshStatus());
    }
}
