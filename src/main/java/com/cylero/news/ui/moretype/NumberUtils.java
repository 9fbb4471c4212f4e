/*
 * Converts the double to text with String.valueOf and lets StrUtils.Format do the formatting.
 */
package com.cylero.news.ui.moretype;

import com.cylero.news.utils.StrUtils;

public class NumberUtils {

    /**
     * 价格保留两位小数
     */
    public static String formatNumber(double number) {
        return StrUtils.Format(String.valueOf(number));
    }
}
