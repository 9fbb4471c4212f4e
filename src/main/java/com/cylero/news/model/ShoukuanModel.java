/*
 * Pairs a list of rows, each with sk_date, sk_amount and sk_memo, with a totals list holding dsje,
 * zje and zhxje.
 */
package com.cylero.news.model;

import java.util.List;

public class ShoukuanModel {
    private List<RowsBean> rows;
    /**
     * Totals are held apart from rows; nothing here computes them or checks them against the row
     * amounts.
     */
    private List<TotalsBean> totals;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    public static class RowsBean {
        private String sk_date;
        /**
         * sk_amount is text; parse it before summing and skip null.
         */
        private String sk_amount;
        private String sk_memo;

        public String getSk_date() {
            return sk_date;
        }

        public String getSk_amount() {
            return sk_amount;
        }

        public String getSk_memo() {
            return sk_memo;
        }
    }

    public static class TotalsBean {
        private String dsje;
        private String zje;
        private String zhxje;

        public String getDsje() {
            return dsje;
        }

        public String getZje() {
            return zje;
        }

        public String getZhxje() {
            return zhxje;
        }
    }
}
