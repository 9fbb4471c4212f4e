/*
 * Shows a label and a value side by side: the constructor inflates the bar's layout into itself,
 * then fills both text views from XML attributes. The chained setters can replace either text
 * later.
 */
package com.brarebex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 设置栏：左边标签，右边数值（属性 bar_leftText、bar_rightText）
 */
public final class SettingBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must happen before the lookups below, otherwise findViewById finds nothing.
        LayoutInflater.from(context).inflate(R.layout.widget_setting_bar, this);
        mLeftView = findViewById(R.id.tv_setting_bar_left);
        mRightView = findViewById(R.id.tv_setting_bar_right);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        // getText yields null when the attribute is absent, which leaves that view empty.
        mLeftView.setText(array.getText(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(array.getText(R.styleable.SettingBar_bar_rightText));
        // The TypedArray must not be read after recycle.
        array.recycle();
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }
}
