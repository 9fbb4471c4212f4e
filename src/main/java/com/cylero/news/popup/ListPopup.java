/*
 * Builds a popup grid of strings: create() wraps each item in a SpannableString, colours the first
 * match of the keyword red, and feeds the texts to a GridView with the given column count inside a
 * BasePopupWindow. A tap looks the original string up by position in the same list and passes it,
 * with the popup, to the listener, so that list must not change between create() and a tap.
 */
package com.cylero.news.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup listing texts in the given number of columns, with the keyword marked in colour; a tap hands
 * the item to the listener.
 */
public final class ListPopup {

    public interface OnListener {
        void onSelected(BasePopupWindow popupWindow, int position, String item);
    }

    public static final class Builder {
        private final Context mContext;
        private final int mColumns;
        private List<String> mList = new ArrayList<>();
        /**
         * Empty means no highlighting; create() checks this before indexOf, since indexOf of an
         * empty string returns 0 and would mark a zero-length span.
         */
        private String mKeyword = "";
        private OnListener mListener;

        public Builder(Context context, int columns) {
            mContext = context;
            mColumns = columns;
        }

        public Builder setList(List<String> list) {
            mList = list;
            return this;
        }

        public Builder setKeyword(String keyword) {
            mKeyword = keyword;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public BasePopupWindow create() {
            List<CharSequence> texts = new ArrayList<>();
            for (String item : mList) {
                SpannableString text = new SpannableString(item);
                // Only the first match is coloured: for item "abcab" and keyword "ab", index is 0
                // and the span covers characters 0 to 2.
                int index = mKeyword.isEmpty() ? -1 : item.indexOf(mKeyword);
                if (index >= 0) {
                    text.setSpan(new ForegroundColorSpan(Color.RED), index, index + mKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                texts.add(text);
            }
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(mColumns);
            gridView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, texts));
            BasePopupWindow popupWindow = new BasePopupWindow(gridView);
            // setListener must be called before the popup is tapped, as mListener is used here
            // without a null check.
            gridView.setOnItemClickListener((parent, view, position, id) ->
                    mListener.onSelected(popupWindow, position, mList.get(position)));
            return popupWindow;
        }
    }
}
