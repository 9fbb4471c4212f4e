/*
 * Wraps a list of rows, each holding only after_type, which reads null until set.
 */
package com.cylero.news.model;

import java.util.List;

public class ShouhouTypeModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String after_type;

        public String getAfter_type() {
            return after_type;
        }
    }
}
