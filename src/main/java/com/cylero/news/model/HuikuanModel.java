/*
 * Wraps a list of rows holding hk_date, hk_amount and hk_memo.
 */
package com.cylero.news.model;

import java.util.List;

public class HuikuanModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String hk_date;
        /**
         * The amount is a String; convert it before arithmetic and guard against null.
         */
        private String hk_amount;
        private String hk_memo;

        public String getHk_date() {
            return hk_date;
        }

        public String getHk_amount() {
            return hk_amount;
        }

        public String getHk_memo() {
            return hk_memo;
        }
    }
}
