/*
 * Response shape with a rows list of product lines holding product_name, product_size and num; num
 * is text, so it must be parsed before any arithmetic.
 */
package com.cylero.news.model;

import java.util.List;

public class TaocanListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String product_name;
        private String product_size;
        private String num;

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_size() {
            return product_size;
        }

        public String getNum() {
            return num;
        }
    }
}
