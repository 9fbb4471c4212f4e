package com.cylero.news.ui.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits, then at most one decimal point and two decimals; any other edit is refused.
 */
public class EditInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        return result.matches("(\\d+(\\.\\d{0,2})?)?") ? null : "";
    }
}
