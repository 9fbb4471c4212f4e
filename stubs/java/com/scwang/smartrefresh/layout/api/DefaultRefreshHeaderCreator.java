package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;

/** Stand-in for SmartRefreshLayout's header factory. */
public interface DefaultRefreshHeaderCreator {
    /**
     * Returns a plain View here, while SmartRefreshLayout's header creator returns a
     * RefreshHeader.
     */
    View createRefreshHeader(Context context, RefreshLayout layout);
}
