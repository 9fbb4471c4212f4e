/*
 * Response shape with a rows list of products: code, product_name and demo are strings, and
 * product_price is a double that stays 0.0 when the response leaves it out.
 */
package com.cylero.news.model;

import java.util.List;

public class TaocanModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String code;
        private String product_name;
        private String demo;
        private double product_price;

        public String getCode() {
            return code;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getDemo() {
            return demo;
        }

        public double getProduct_price() {
            return product_price;
        }
    }
}
