/*
 * Wraps a list of rows, each with gd_date, gd_man and gd_memo strings.
 */
package com.cylero.news.model;

import java.util.List;

public class GendanModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * The date stays a raw String; no parsing or format check happens here.
         */
        private String gd_date;
        private String gd_man;
        private String gd_memo;

        public String getGd_date() {
            return gd_date;
        }

        public String getGd_man() {
            return gd_man;
        }

        public String getGd_memo() {
            return gd_memo;
        }
    }
}
