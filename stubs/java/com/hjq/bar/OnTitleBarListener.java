package com.hjq.bar;

import android.view.View;

/** Stand-in for hjq TitleBar: clicks on the bar's left, title and right parts. */
public interface OnTitleBarListener {

    default void onLeftClick(View v) {}

    default void onTitleClick(View v) {}

    default void onRightClick(View v) {}
}
