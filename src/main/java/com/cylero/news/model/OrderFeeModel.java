/*
 * Wraps a list of rows, each carrying seven amount strings and a schedule string.
 */
package com.cylero.news.model;

import java.util.List;

public class OrderFeeModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * No relation between the amounts is enforced or computed here; each is stored as set, as
         * a String.
         */
        private String order_amount;
        private String col_amount;
        private String product_amount;
        private String fee_amount;
        private String qk_amount;
        private String xs_amount;
        /**
         * schedule is a String too, so any numeric use must parse it first.
         */
        private String schedule;
        private String yj_amount;

        public String getOrder_amount() {
            return order_amount;
        }

        public String getCol_amount() {
            return col_amount;
        }

        public String getProduct_amount() {
            return product_amount;
        }

        public String getFee_amount() {
            return fee_amount;
        }

        public String getQk_amount() {
            return qk_amount;
        }

        public String getXs_amount() {
            return xs_amount;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getYj_amount() {
            return yj_amount;
        }
    }
}
