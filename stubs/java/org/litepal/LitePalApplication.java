package org.litepal;

import android.content.Context;

/** Stand-in for LitePal: the app keeps no LitePal tables, so there is nothing to set up. */
public class LitePalApplication {
    /**
     * Empty in this stub, unlike LitePal, whose initialize keeps the given context.
     */
    public static void initialize(Context context) {
    }
}
