package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;

/** Stand-in for SmartRefreshLayout's footer factory. */
public interface DefaultRefreshFooterCreator {
    /**
     * Returns a plain View here, while SmartRefreshLayout's footer creator returns a
     * RefreshFooter.
     */
    View createRefreshFooter(Context context, RefreshLayout layout);
}
