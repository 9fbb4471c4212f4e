package com.cylero.news.model;

public class SpendModel {
    public static class RowsBean {
        private String fee_name;
        private String fee_amount;

        public String getFee_name() {
            return fee_name;
        }

        public String getFee_amount() {
            return fee_amount;
        }
    }
}
