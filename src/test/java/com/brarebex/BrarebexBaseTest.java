package com.brarebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.action.StatusAction;
import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyActivity;
import com.brarebex.common.MyAdapter;
import com.brarebex.common.WrapRecyclerAdapter;
import com.brarebex.dialog.AddressDialog;
import com.brarebex.dialog.MenuDialog;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.widget.CountdownView;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Base classes of com.brarebex: adapter data and listeners, footer wrapper, dialogs, hint layout, countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrarebexBaseTest {

    private AppCompatActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(-1, -1));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView view = find(((ViewGroup) root).getChildAt(i), text);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    private static final class TextAdapter extends MyAdapter<String> {
        TextAdapter(AppCompatActivity activity) {
            super(activity);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        final class ViewHolder extends MyAdapter<String>.ViewHolder {
            ViewHolder() {
                super(R.layout.dialog_menu_item);
            }

            @Override
            public void onBindView(int position) {
                ((TextView) itemView).setText(getItem(position));
            }
        }
    }

    public static final class TestActivity extends MyActivity {
        final List<String> events = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_wait;
        }

        @Override
        protected void initView() {
            events.add("view");
        }

        @Override
        protected void initData() {
            events.add("data");
        }

        @Override
        public void onEvent(String event) {
            events.add(event);
        }
    }

    @Test
    public void myActivityInitEventsAndWaitDialog() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        EventBus.getDefault().post("售后申请");
        assertEquals(Arrays.asList("view", "data", "售后申请"), screen.events);
        assertEquals("成交日期:2024-01-01至2024-01-31", screen.getFilterTxt("成交日期:", "2024-01-01", "2024-01-31", "", ""));
        screen.showDialog();
        screen.showDialog("提交图片...");
        screen.hideDialog();
        BaseDialog wait = (BaseDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        screen.hideDialog();
        assertFalse(wait.isShowing());
    }

    @Test
    public void adapterDataListenersAndFooter() {
        TextAdapter adapter = new TextAdapter(activity);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> events.add("item " + position));
        adapter.setOnItemLongClickListener((recyclerView, itemView, position) -> events.add("long " + position));
        WrapRecyclerAdapter wrap = new WrapRecyclerAdapter(adapter);
        TextView footer = new TextView(activity);
        footer.setText("add");
        wrap.addFooterView(footer);
        RecyclerView list = list(wrap);
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addData(new ArrayList<>(Arrays.asList("c")));
        adapter.addItem("d");
        adapter.removeItem(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(Arrays.asList("b", "c", "d"), adapter.getData());
        assertEquals(4, wrap.getItemCount());
        find(list, "c").performClick();
        find(list, "d").performLongClick();
        assertTrue(find(list, "add") == footer);
        assertEquals(Arrays.asList("item 1", "long 2"), events);
        adapter.clearData();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void messageAndMenuDialogs() {
        BaseDialog message = new MessageDialog.Builder(activity).setTitle("提示").setMessage("是否提交？")
                .setCancel(null).setListener(dialog -> events.add("confirm")).show();
        View content = message.findViewById(R.id.tv_message_confirm);
        assertEquals(View.GONE, message.findViewById(R.id.tv_message_cancel).getVisibility());
        content.performClick();
        assertFalse(message.isShowing());

        BaseDialog menu = new MenuDialog.Builder(activity).setList(Arrays.asList("快递", "物流"))
                .setListener((MenuDialog.OnListener<String>) (dialog, position, string) -> events.add(position + string)).show();
        RecyclerView rv = menu.findViewById(R.id.rv_menu_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 200);
        find(rv, "物流").performClick();
        assertFalse(menu.isShowing());
        assertEquals(Arrays.asList("confirm", "1物流"), events);
    }

    @Test
    public void addressDialogPicksThreeLevels() {
        BaseDialog dialog = new AddressDialog.Builder(activity).setTitle("请选择地区")
                .setListener((d, province, city, area) -> events.add(province + city + area)).show();
        RecyclerView rv = dialog.findViewById(R.id.rv_address_list);
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            find(rv, name).performClick();
        }
        assertEquals(Arrays.asList("广东省深圳市南山区"), events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hintLayoutAndCountdown() {
        HintLayout hint = new HintLayout(activity, null);
        StatusAction action = () -> hint;
        action.showLoading();
        assertEquals("加载中...", ((TextView) hint.findViewById(R.id.tv_hint_text)).getText().toString());
        action.showError(v -> events.add("retry"));
        hint.getChildAt(0).performClick();
        action.showComplete();
        assertEquals(View.GONE, hint.getChildAt(0).getVisibility());
        assertEquals(Arrays.asList("retry"), events);

        CountdownView countdown = new CountdownView(activity, null);
        countdown.setText("获取验证码");
        FrameLayout root = new FrameLayout(activity);
        root.addView(countdown);
        activity.setContentView(root);
        countdown.start();
        assertFalse(countdown.isEnabled());
        assertEquals("60秒后重发", countdown.getText().toString());
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(countdown.isEnabled());
        assertEquals("获取验证码", countdown.getText().toString());
    }
}
