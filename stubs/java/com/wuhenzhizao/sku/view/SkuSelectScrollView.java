package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the wuhenzhizao sku library's SkuSelectScrollView: lists each attribute with its
 * values; a value can be picked only if some sku has it together with the other picked values.
 * Tapping a picked value unpicks it. The listener hears every change.
 */
public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout mContent;
    private List<Sku> mSkuList = new ArrayList<>();
    // attribute key -> its values, in the order the skus give them
    private final Map<String, List<String>> mValues = new LinkedHashMap<>();
    // attribute key -> picked value (null: not picked)
    private final Map<String, String> mSelected = new LinkedHashMap<>();
    private final List<TextView> mButtons = new ArrayList<>();
    private OnSkuListener mListener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        addView(mContent);
    }

    public void setListener(OnSkuListener listener) {
        mListener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        mSkuList = skuList;
        mValues.clear();
        mSelected.clear();
        for (Sku sku : skuList) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                List<String> values = mValues.get(attribute.getKey());
                if (values == null) {
                    values = new ArrayList<>();
                    mValues.put(attribute.getKey(), values);
                    mSelected.put(attribute.getKey(), null);
                }
                if (!values.contains(attribute.getValue())) {
                    values.add(attribute.getValue());
                }
            }
        }
        mContent.removeAllViews();
        mButtons.clear();
        float density = getResources().getDisplayMetrics().density;
        for (Map.Entry<String, List<String>> entry : mValues.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(entry.getKey());
            title.setTextColor(Color.BLACK);
            title.setPadding(0, (int) (10 * density), 0, (int) (5 * density));
            mContent.addView(title);
            FlowLayout flow = new FlowLayout(getContext());
            for (String value : entry.getValue()) {
                TextView button = new TextView(getContext());
                button.setText(value);
                button.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
                button.setTag(new SkuAttribute(entry.getKey(), value));
                button.setOnClickListener(v -> onValueClick((SkuAttribute) v.getTag()));
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, (int) (10 * density), (int) (10 * density));
                flow.addView(button, lp);
                mButtons.add(button);
            }
            mContent.addView(flow);
        }
        refresh();
    }

    /** Picks the values of the given sku, without telling the listener. */
    public void setSelectedSku(Sku sku) {
        for (SkuAttribute attribute : sku.getAttributes()) {
            mSelected.put(attribute.getKey(), attribute.getValue());
        }
        refresh();
    }

    /** The sku matching every picked value, or null while an attribute is not picked. */
    public Sku getSelectedSku() {
        if (mSelected.containsValue(null)) {
            return null;
        }
        for (Sku sku : mSkuList) {
            if (matches(sku, null)) {
                return sku;
            }
        }
        return null;
    }

    /** The first attribute with no picked value, or "". */
    public String getFirstUnelectedAttributeName() {
        for (Map.Entry<String, String> entry : mSelected.entrySet()) {
            if (entry.getValue() == null) {
                return entry.getKey();
            }
        }
        return "";
    }

    private void onValueClick(SkuAttribute attribute) {
        if (attribute.getValue().equals(mSelected.get(attribute.getKey()))) {
            mSelected.put(attribute.getKey(), null);
            refresh();
            if (mListener != null) mListener.onUnselected(attribute);
            return;
        }
        mSelected.put(attribute.getKey(), attribute.getValue());
        refresh();
        Sku sku = getSelectedSku();
        if (mListener == null) {
            return;
        }
        if (sku != null) {
            mListener.onSkuSelected(sku);
        } else {
            mListener.onSelect(attribute);
        }
    }

    /** Whether the sku has every picked value, leaving out the attribute skipKey. */
    private boolean matches(Sku sku, String skipKey) {
        for (SkuAttribute attribute : sku.getAttributes()) {
            String picked = mSelected.get(attribute.getKey());
            if (!attribute.getKey().equals(skipKey) && picked != null && !picked.equals(attribute.getValue())) {
                return false;
            }
        }
        return true;
    }

    private boolean selectable(SkuAttribute value) {
        for (Sku sku : mSkuList) {
            if (matches(sku, value.getKey())) {
                for (SkuAttribute attribute : sku.getAttributes()) {
                    if (attribute.getKey().equals(value.getKey()) && attribute.getValue().equals(value.getValue())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void refresh() {
        for (TextView button : mButtons) {
            SkuAttribute value = (SkuAttribute) button.getTag();
            boolean picked = value.getValue().equals(mSelected.get(value.getKey()));
            boolean enabled = picked || selectable(value);
            button.setEnabled(enabled);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            background.setColor(picked ? 0xFF00AA99 : 0xFFF2F2F2);
            button.setBackground(background);
            button.setTextColor(picked ? Color.WHITE : enabled ? Color.BLACK : 0xFFBBBBBB);
        }
    }
}
