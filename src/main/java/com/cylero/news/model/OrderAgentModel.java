/*
 * Wraps a list of rows with back_code, back_date and back_amount.
 */
package com.cylero.news.model;

import java.util.List;

public class OrderAgentModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String back_code;
        private String back_date;
        /**
         * The amount is text; parse it before totalling rows and treat null as missing. The date
         * is left unparsed as well.
         */
        private String back_amount;

        public String getBack_code() {
            return back_code;
        }

        public String getBack_date() {
            return back_date;
        }

        public String getBack_amount() {
            return back_amount;
        }
    }
}
