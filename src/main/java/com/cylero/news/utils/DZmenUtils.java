/*
 * Builds string option lists for size pickers and computes extra charges for custom doors and door
 * frames from sizes in millimetres. Range_gao_kuan underlies the range helpers, and Check_gkh
 * turns "min-max" text into such a list. The two calculate methods are pure arithmetic on their
 * arguments.
 */
package com.cylero.news.utils;

/**
 * 定制门、门套：尺寸可选值和加价计算（尺寸在滚轮上以厘米显示，计算用毫米）
 */
public class DZmenUtils {

    /**
     * min 到 max 的整数
     */
    public static String[] Range_gao_kuan(int max, int min) {
        // Both ends are included: max 5 and min 3 give 3, 4, 5. max equal to min - 1 gives an
        // empty array, and any lower max throws NegativeArraySizeException.
        String[] strs = new String[(max - min) + 1];
        for (int i = 0; i < strs.length; i++) {
            strs[i] = (min + i) + "";
        }
        return strs;
    }

    public static String[] Range_hou(int max, int min) {
        return Range_gao_kuan(max, min);
    }

    /**
     * 产品的高、宽、厚范围：取逗号分隔的第一段 "min-max"；格式不对时抛异常
     */
    public static String[] Check_gkh(String range) {
        // Only the text before the first comma counts: "1800-2400, 2600" yields 1800 through 2400.
        // Both numbers are trimmed before parsing.
        String[] minMax = range.split(",")[0].split("-");
        return Range_gao_kuan(Integer.parseInt(minMax[1].trim()), Integer.parseInt(minMax[0].trim()));
    }

    /**
     * 逗号分隔的可选值
     */
    public static String[] SET_GAP(String values) {
        String[] strs = values.split(",");
        for (int i = 0; i < strs.length; i++) {
            strs[i] = strs[i].trim();
        }
        return strs;
    }

    /**
     * 板式定制门的定制费：高、宽、厚超出标准的部分加价
     */
    public static double calculate(String peizhi, double high, double width, double hou) {
        double x_high = 0, x_widht = 0, x_hou = 0;
        // An unknown peizhi leaves all three thresholds at 0, so every positive height and width
        // counts as excess.
        if (peizhi.equals("单开")) {
            x_high = 2100;
            x_widht = 920;
            x_hou = 280;
        } else if (peizhi.equals("双开")) {
            x_high = 2100;
            x_widht = 1800;
            x_hou = 280;
        } else if (peizhi.equals("子母")) {
            x_high = 2100;
            x_widht = 1500;
            x_hou = 280;
        }
        double high1 = 0, widht = 0, hou1 = 0;
        if (high > x_high) {
            // Example for 单开 at height 2200: (2200 - 2100) * 0.3 = 30.
            high1 = (high - x_high) * 0.3;
        }
        if (width > x_widht) {
            widht = (width - x_widht) * 0.5;
        }
        // 超出 280 毫米的厚度按面积（两边高加一个宽）每平方米 220
        if (hou > x_hou) {
            // Example with hou 300, high 2100 and width 900: 220 * (20 * 5100 / 1000000) = 22.44.
            hou1 = 220 * ((hou - 280) * (2 * high + width) / 1000000);
        }
        return high1 + widht + hou1;
    }

    /**
     * 门套价格：peizhi 免漆/烤漆，mianqi 单面/双面，chuang_tai_kou 包窗台/不包窗台/其他
     */
    public static double calculate_mentao(String peizhi, String mianqi, String chuang_tai_kou, double high, double width, double hou) {
        // Stays at 48 when no pair matches, for example with an unknown peizhi or mianqi.
        double mianqi_price = 48.00;
        if (peizhi.equals("免漆") && mianqi.equals("单面")) {
            mianqi_price = 40.00;
        } else if (peizhi.equals("免漆") && mianqi.equals("双面")) {
            mianqi_price = 48.00;
        } else if (peizhi.equals("烤漆") && mianqi.equals("单面")) {
            mianqi_price = 60.00;
        } else if (peizhi.equals("烤漆") && mianqi.equals("双面")) {
            mianqi_price = 68.00;
        }
        int kuan = 0;
        // kuan is how many widths are added to the two heights: 2 for 包窗台, 1 for 不包窗台 and 0 for
        // anything else.
        if (chuang_tai_kou.equals("包窗台")) {
            kuan = 2;
        } else if (chuang_tai_kou.equals("不包窗台")) {
            kuan = 1;
        }
        // 长度按米计价；厚度超过 200 毫米的部分每平方米 175
        double length = (high * 2 + kuan * width) / 1000;
        double hou_gao = 0;
        if (hou > 200) {
            hou_gao = 175 * ((hou - 200) * (2 * high + kuan * width) / 1000000);
        }
        // Example for 免漆, 单面 and 不包窗台 with high 2000, width 900 and hou 220: the length is 4.9 m,
        // so 40 * 4.9 = 196, plus 175 * (20 * 4900 / 1000000) = 17.15, for a total of 213.15.
        return mianqi_price * length + hou_gao;
    }
}
