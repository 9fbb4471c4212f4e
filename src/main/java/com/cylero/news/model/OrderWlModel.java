/*
 * Wraps a list of rows, each holding only exp_name, which reads null until set.
 */
package com.cylero.news.model;

import java.util.List;

public class OrderWlModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String exp_name;

        public String getExp_name() {
            return exp_name;
        }
    }
}
