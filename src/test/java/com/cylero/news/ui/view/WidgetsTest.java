package com.cylero.news.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.cylero.news.popup.BasePopupWindow;
import com.cylero.news.popup.ListPopup;
import com.cylero.news.ui.popupwindows.tools.RxPopupView;
import com.cylero.news.ui.popupwindows.tools.RxPopupViewManager;
import com.cylero.news.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The app's own widgets: wheel, flow layout, money filter, list popup and tip popups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void wheelScrollsAndReportsTheSettledItem() {
        WheelView wheel = new WheelView(activity, null);
        activity.setContentView(wheel);
        wheel.setItems(Arrays.asList("200", "210", "220", "230"), 1);
        List<String> picked = new ArrayList<>();
        wheel.setOnItemSelectedListener((index, item) -> picked.add(index + ":" + item));
        assertEquals("210", wheel.getSelectedItem());
        float step = 36 * activity.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, 300 - step * 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 300 - step * 2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("230", wheel.getSelectedItem());
        assertEquals(Arrays.asList("3:230"), picked);
    }

    @Test
    public void flowLayoutWrapsRows() {
        FlowLayout flow = new FlowLayout(activity, null);
        for (int i = 0; i < 3; i++) {
            View child = new View(activity);
            flow.addView(child, new FrameLayout.LayoutParams(40, 10));
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        assertEquals(20, flow.getMeasuredHeight());
        assertEquals(40, flow.getChildAt(1).getLeft());
        assertEquals(10, flow.getChildAt(2).getTop());
    }

    @Test
    public void moneyFilterKeepsTwoDecimals() {
        EditText input = new EditText(activity);
        input.setFilters(new android.text.InputFilter[]{new EditInputFilter()});
        input.setText("12.5");
        input.append("6");
        input.append("7");
        input.append("a");
        assertEquals("12.56", input.getText().toString());
    }

    @Test
    public void listPopupMarksKeywordAndHandsBackTheItem() {
        List<String> picked = new ArrayList<>();
        ListPopup.Builder builder = new ListPopup.Builder(activity, 1);
        builder.setList(Arrays.asList("门套A", "木门B"));
        builder.setKeyword("门");
        builder.setListener((popupWindow, position, item) -> picked.add(item));
        BasePopupWindow popup = builder.create();
        GridView grid = (GridView) popup.getContentView();
        grid.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("木门B"), picked);
    }

    @Test
    public void tipShowsOncePerAnchorAndCloses() {
        FrameLayout root = new FrameLayout(activity);
        TextView anchor = new TextView(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(50, 50));
        activity.setContentView(root);
        RxPopupViewManager manager = new RxPopupViewManager();
        RxPopupView.Builder builder = new RxPopupView.Builder(activity, anchor, root, "说明", 3);
        builder.setAlign(0);
        manager.show(builder.build());
        assertEquals(2, root.getChildCount());
        manager.findAndDismiss(anchor);
        assertEquals(1, root.getChildCount());
    }

    @Test
    public void cardFlipShowsTheBackSide() {
        FrameLayout card = new FrameLayout(activity);
        View front = new View(activity), back = new View(activity);
        front.setId(1);
        back.setId(2);
        card.addView(front);
        card.addView(back);
        Rotatable rotatable = new Rotatable.Builder(card).sides(1, 2).direction(1).rotationCount(1).build();
        rotatable.setTouchEnable(false);
        rotatable.rotate(1, -180, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(View.GONE, front.getVisibility());
        assertTrue(back.getVisibility() == View.VISIBLE);
    }
}
