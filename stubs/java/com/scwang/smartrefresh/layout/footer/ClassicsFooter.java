package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** Stand-in for SmartRefreshLayout's ClassicsFooter, shown while loading more. */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> {

    public ClassicsFooter(Context context) {
        // Fixed text; the library's footer changes it with state.
        super(context, "正在加载...");
    }
}
