/*
 * Holds a list of rows with product_name, product_code and product_size strings; there are only
 * getters, so fields that are not filled stay null.
 */
package com.brarebex.model;

import java.util.List;

//滞销产品
public class UnsalableModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String product_name;
        private String product_code;
        private String product_size;

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getProduct_size() {
            return product_size;
        }
    }
}
