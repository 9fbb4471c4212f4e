/*
 * Pairs a list of rows, each with back_code, back_date and yf_amount, with a totals list holding
 * total_num and total_amount.
 */
package com.cylero.news.model;

import java.util.List;

public class ProjectOrderModel {
    private List<RowsBean> rows;
    /**
     * Totals are carried separately and nothing here derives them from rows, so the two are never
     * checked against each other.
     */
    private List<TotalsBean> totals;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    public static class RowsBean {
        private String back_code;
        private String back_date;
        private String yf_amount;

        public String getBack_code() {
            return back_code;
        }

        public String getBack_date() {
            return back_date;
        }

        public String getYf_amount() {
            return yf_amount;
        }
    }

    public static class TotalsBean {
        /**
         * Both totals are Strings; parse them before any arithmetic.
         */
        private String total_num;
        private String total_amount;

        public String getTotal_num() {
            return total_num;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
