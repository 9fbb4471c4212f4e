package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.hjq.base.R;

/**
 * Stand-in for hjq TitleBar: a bar with left, title and right parts (attributes bar_title,
 * bar_rightTitle, bar_leftIcon; the left icon defaults to a back arrow, "@null" removes it).
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftView = addPart(Gravity.START | Gravity.CENTER_VERTICAL);
        mTitleView = addPart(Gravity.CENTER);
        mRightView = addPart(Gravity.END | Gravity.CENTER_VERTICAL);
        mTitleView.setTextSize(18);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setTitle(a.getText(R.styleable.TitleBar_bar_title));
        setRightTitle(a.getText(R.styleable.TitleBar_bar_rightTitle));
        int leftIcon = a.hasValueOrEmpty(R.styleable.TitleBar_bar_leftIcon)
                ? a.getResourceId(R.styleable.TitleBar_bar_leftIcon, 0) : androidx.appcompat.R.drawable.abc_ic_ab_back_material;
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                leftIcon == 0 ? null : AppCompatResources.getDrawable(context, leftIcon), null, null, null);
        a.recycle();
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(v);
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(v);
        });
    }

    private TextView addPart(int gravity) {
        TextView view = new TextView(getContext());
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
