/*
 * Product-series list on top of SelectTxtAdapter, where each item is a map and its label is the
 * value stored under "XLname".
 */
package com.cylero.news.ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

//产品系列
public class XiLieAdapt extends SelectTxtAdapter<HashMap<String, String>> {
    public XiLieAdapt(Context context, ArrayList<HashMap<String, String>> list) {
        super(context, list);
    }

    public void XLselectItem(int position, ArrayList<HashMap<String, String>> list) {
        // Passes the position and list straight on to the base select.
        select(position, list);
    }

    @Override
    String getText(HashMap<String, String> item) {
        // HashMap.get gives null when an item has no "XLname" key.
        return item.get("XLname");
    }
}
