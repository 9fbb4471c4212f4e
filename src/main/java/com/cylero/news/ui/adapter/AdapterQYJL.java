/*
 * Selectable list of string maps, each shown by its "yhxm" value; setSelect passes the position
 * and list to the base class's select unchanged.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

//区域经理
public class AdapterQYJL extends SelectTxtAdapter<HashMap<String, String>> {
    public AdapterQYJL(Context context, ArrayList<HashMap<String, String>> list) {
        super(context, list);
    }

    public void setSelect(int position, ArrayList<HashMap<String, String>> list) {
        select(position, list);
    }

    @Override
    String getText(HashMap<String, String> item) {
        return item.get("yhxm");
    }
}
