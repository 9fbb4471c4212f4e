/*
 * Holds a list of product rows plus an int total, the only numeric field in the type.
 */
package com.cylero.news.model;

import java.util.List;

public class ProductMostModel {
    /**
     * total is a primitive, so it reads 0 when unset rather than null, and nothing ties it to
     * rows.size().
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String product_id;
        private String product_image;
        private String product_name;
        /**
         * num, size and price are Strings; parse them before arithmetic and guard against null.
         */
        private String num;
        private String product_code;
        private String product_size;
        private String product_price;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getNum() {
            return num;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getProduct_size() {
            return product_size;
        }

        public String getProduct_price() {
            return product_price;
        }
    }
}
