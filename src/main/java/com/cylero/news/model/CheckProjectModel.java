/*
 * Pairs a list of rows, each with project and arr_address, with a separate totals list.
 */
package com.cylero.news.model;

import java.util.List;

public class CheckProjectModel {
    private List<RowsBean> rows;
    private List<TotalsBean> totals;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    public static class RowsBean {
        private String project;
        private String arr_address;

        public String getProject() {
            return project;
        }

        public String getArr_address() {
            return arr_address;
        }
    }

    public static class TotalsBean {
        /**
         * The count is a String, not a number; callers must parse it and handle null.
         */
        private String num;

        public String getNum() {
            return num;
        }
    }
}
