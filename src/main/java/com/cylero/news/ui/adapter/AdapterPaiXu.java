/*
 * Selectable list of plain strings shown as they are; the constructor already calls select for
 * position 0, before any selectItem call.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

//排序
public class AdapterPaiXu extends SelectTxtAdapter<String> {
    public AdapterPaiXu(Context context, ArrayList<String> list) {
        super(context, list);
        select(0, list);
    }

    public void selectItem(int position, ArrayList<String> list) {
        select(position, list);
    }

    @Override
    String getText(String item) {
        return item;
    }
}
