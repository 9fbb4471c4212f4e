/*
 * Response shape with a rows list pairing each series_name with its series_code; both are strings
 * and stay null when missing.
 */
package com.cylero.news.model;

import java.util.List;

public class TypeListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String series_name;
        private String series_code;

        public String getSeries_name() {
            return series_name;
        }

        public String getSeries_code() {
            return series_code;
        }
    }
}
