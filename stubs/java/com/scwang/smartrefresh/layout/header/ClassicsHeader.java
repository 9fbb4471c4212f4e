package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** Stand-in for SmartRefreshLayout's ClassicsHeader, shown while refreshing. */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> {

    public ClassicsHeader(Context context) {
        super(context, "正在刷新...");
    }

    // this header shows no last-update time
    public ClassicsHeader setEnableLastTime(boolean enable) {
        return this;
    }
}
