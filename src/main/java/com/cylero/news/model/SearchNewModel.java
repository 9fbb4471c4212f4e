/*
 * Wraps a list of rows, each holding one content string that reads null until set.
 */
package com.cylero.news.model;

import java.util.List;

public class SearchNewModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
