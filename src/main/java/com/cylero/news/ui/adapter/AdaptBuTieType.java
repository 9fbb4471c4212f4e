/*
 * Selectable text list of string maps, each shown by its "mc" value; selectItem passes the
 * position and list straight to the base class's select.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

//补贴类型
public class AdaptBuTieType extends SelectTxtAdapter<HashMap<String, String>> {
    public AdaptBuTieType(Context context, ArrayList<HashMap<String, String>> list) {
        super(context, list);
    }

    public void selectItem(int position, ArrayList<HashMap<String, String>> list) {
        select(position, list);
    }

    @Override
    String getText(HashMap<String, String> item) {
        return item.get("mc");
    }
}
