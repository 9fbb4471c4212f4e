/*
 * Wraps a list of rows; each row groups an id, back_ fields, arr_ fields and a product name as
 * nine strings.
 */
package com.cylero.news.model;

import java.util.List;

public class FhqrListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * id is a String like every other field, so compare it with equals, not ==.
         */
        private String id;
        private String back_code;
        private String back_date;
        private String arr_man;
        private String arr_tel;
        private String arr_address;
        private String product_name;
        /**
         * back_num and back_amount are text, so summing rows needs each value parsed and nulls
         * skipped.
         */
        private String back_num;
        private String back_amount;

        public String getId() {
            return id;
        }

        public String getBack_code() {
            return back_code;
        }

        public String getBack_date() {
            return back_date;
        }

        public String getArr_man() {
            return arr_man;
        }

        public String getArr_tel() {
            return arr_tel;
        }

        public String getArr_address() {
            return arr_address;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getBack_num() {
            return back_num;
        }

        public String getBack_amount() {
            return back_amount;
        }
    }
}
