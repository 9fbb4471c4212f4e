/*
 * Turns the current time, a day offset from today, or the first or last day of a given month into
 * a string through StrUtils.date; each call starts from a fresh Calendar.getInstance(), so results
 * follow the device clock and time zone.
 */
package com.cylero.news.utils;

import java.util.Calendar;

/**
 * 日期工具，日期格式 yyyy-MM-dd
 */
public class TimeUtils {

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getNowTime() {
        return StrUtils.date(Calendar.getInstance());
    }

    /**
     * 今天之后 day 天的日期，负数为之前
     */
    public static String getDateAfter(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        return StrUtils.date(c);
    }

    /**
     * 某月第一天，month 从 1 开始
     */
    public static String getSupportBeginDayofMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields so only the set year, month and day remain; month
        // is shifted to Calendar's zero-based count.
        c.clear();
        c.set(year, month - 1, 1);
        return StrUtils.date(c);
    }

    /**
     * 某月最后一天，month 从 1 开始
     */
    public static String getSupportEndDayofMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum gives the month's real length, e.g. 29 for year 2024, month 2.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return StrUtils.date(c);
    }
}
