/*
 * Supplies each row's text to the SelectTxtAdapter single-choice list from the map key LXname.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

//产品类型
public class LeiXingAdapt extends SelectTxtAdapter<HashMap<String, String>> {
    public LeiXingAdapt(Context context, ArrayList<HashMap<String, String>> list) {
        super(context, list);
    }

    /**
     * Swaps in the given list and marks position as the highlighted row in one call.
     */
    public void LXselectItem(int position, ArrayList<HashMap<String, String>> list) {
        select(position, list);
    }

    @Override
    String getText(HashMap<String, String> item) {
        return item.get("LXname");
    }
}
