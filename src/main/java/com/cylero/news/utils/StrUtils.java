/*
 * Groups unrelated static helpers: blank checks, decimal formatting through BigDecimal, URL
 * encoding, reading saved login data via TusSharedPreference and JsonUtil, phone checks,
 * month-boundary dates, simple progress dialogs and sizing a ListView to its content. No state is
 * shared between the methods.
 */
package com.cylero.news.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 字符串、金额、日期和登录用户数据的工具
 */
public class StrUtils {

    /**
     * 空串或 null 时为 true
     */
    public static boolean isString(String str) {
        // The text is trimmed first, so whitespace-only text also counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 值为空时给默认值
     */
    public static String setString(String str, String def) {
        return isString(str) ? def : str;
    }

    /**
     * 金额保留两位小数；不是数字的原样返回
     */
    public static String Format(String str) {
        return scale(str, 2);
    }

    /**
     * 单价保留四位小数；不是数字的原样返回
     */
    public static String Format4(String str) {
        return scale(str, 4);
    }

    private static String scale(String str, int scale) {
        try {
            // Blank input becomes 0, so Format("") gives 0.00. HALF_UP rounds 2.345 to 2.35, and
            // toPlainString avoids exponent forms such as 1E+3.
            return new BigDecimal(isString(str) ? "0" : str.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return str;
        }
    }

    public static String gs_Float(String str) {
        return Format(str);
    }

    /**
     * 小数转百分比，0.25 -> 25.00%
     */
    public static String BFB(Double d) {
        // Example: 0.12345 * 100 is 12.34500, which rounds to 12.35 and gets a % sign. A null d
        // throws when it is unboxed.
        return Format(BigDecimal.valueOf(d).multiply(BigDecimal.valueOf(100)).toPlainString()) + "%";
    }

    /**
     * 中文等文字转成 URL 编码后再传给服务器
     */
    public static String textToUrlCode_one(String str) {
        if (str == null) {
            return "";
        }
        try {
            // Encodes in form style, so spaces become + rather than %20.
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * 登录时保存的用户数据（session 第一行）中的字段，没有时为 ""
     */
    public static String getUserDataXX(String key, Context context) {
        // The stored user data is read fresh on each call. If it cannot be parsed or has no
        // session array the list is empty and the result is "". optString also gives "" for a
        // missing key.
        List<JSONObject> session = JsonUtil.getList4JsonStringKey(new TusSharedPreference(context).getUserData(), "session");
        return session.isEmpty() ? "" : session.get(0).optString(key);
    }

    public static boolean isMobileNO(String mobile) {
        // Requires exactly 11 digits, starting with 1 and a second digit from 3 to 9: 13900000000
        // passes and 12000000000 fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 隐藏手机号中间四位
     */
    public static String hideMobilePhone4(String phone) {
        // null, or any length other than 11, is returned unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps the first three and last four digits: 13900001234 becomes 139****1234.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 开始日期在结束日期之后时为 true（yyyy-MM-dd）
     */
    public static boolean BiJiaoRiQi(String start, String end) {
        // String order matches date order only because yyyy-MM-dd is zero-padded and fixed width.
        // Equal dates give false.
        return start.compareTo(end) > 0;
    }

    public static String getMonthFirstDay() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return date(c);
    }

    public static String getMonthLastDay() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum follows the current month and leap years: 28 or 29 in February and 31
        // in March.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return date(c);
    }

    static String date(Calendar c) {
        // A new SimpleDateFormat is made on each call; instances of that class are not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /**
     * 正在处理的提示框，由调用方显示和关闭
     */
    public static Dialog doingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setPadding(60, 48, 60, 48);
        dialog.setContentView(textView);
        // Back presses and taps outside do not close the dialog, so the caller has to dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 显示提示，time 毫秒后自动关闭
     */
    public static void doingDialog(Context context, String msg, long time) {
        Dialog dialog = doingDialog(context, msg);
        dialog.show();
        UIUtils.postTaskDelay(dialog::dismiss, time);
    }

    /**
     * 按全部条目的高度设置 ListView 的高度（嵌在滚动布局里时用）
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so there are count - 1 of them: 5 rows of 100 with a
        // divider of 2 give 508.
        params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
