package com.wuhenzhizao.sku.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Stand-in sku view: values are selectable only with a matching sku; the listener hears each change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkuSelectScrollViewTest {

    private static Sku sku(String id, String color, String size) {
        return new Sku(id, "", "", "", 0, 1.0, "", "", "", "", "", 0, "", "", "", "", "", "", null, null,
                Arrays.asList(new SkuAttribute("颜色", color), new SkuAttribute("尺寸", size)));
    }

    private static TextView value(SkuSelectScrollView view, String text) {
        ViewGroup content = (ViewGroup) view.getChildAt(0);
        for (int i = 1; i < content.getChildCount(); i += 2) {
            ViewGroup values = (ViewGroup) content.getChildAt(i);
            for (int j = 0; j < values.getChildCount(); j++) {
                TextView button = (TextView) values.getChildAt(j);
                if (button.getText().toString().equals(text)) {
                    return button;
                }
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void picksAndReportsSkus() {
        SkuSelectScrollView view = new SkuSelectScrollView(RuntimeEnvironment.getApplication(), null);
        List<String> events = new ArrayList<>();
        view.setListener(new OnSkuListener() {
            public void onUnselected(SkuAttribute attribute) { events.add("un " + attribute.getValue()); }
            public void onSelect(SkuAttribute attribute) { events.add("sel " + attribute.getValue()); }
            public void onSkuSelected(Sku sku) { events.add("sku " + sku.getId()); }
        });
        view.setSkuList(Arrays.asList(sku("1", "红", "S"), sku("2", "红", "M"), sku("3", "蓝", "S")));
        assertEquals("颜色", view.getFirstUnelectedAttributeName());

        value(view, "蓝").performClick();
        assertFalse(value(view, "M").isEnabled());
        assertEquals("尺寸", view.getFirstUnelectedAttributeName());
        value(view, "S").performClick();
        assertEquals("3", view.getSelectedSku().getId());
        value(view, "S").performClick();
        assertNull(view.getSelectedSku());
        assertEquals(Arrays.asList("sel 蓝", "sku 3", "un S"), events);

        view.setSelectedSku(sku("2", "红", "M"));
        assertEquals("", view.getFirstUnelectedAttributeName());
        assertFalse(value(view, "蓝").isEnabled());
        assertTrue(value(view, "S").isEnabled());
    }
}
