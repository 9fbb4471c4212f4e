/*
 * Wraps a list of rows, each with same_key, same_name, file and add_date strings.
 */
package com.cylero.news.model;

import java.util.List;

public class AnnexBean {
    /**
     * No member here assigns rows or the row fields, so every getter returns null until they are
     * populated from outside.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String same_key;
        private String same_name;
        private String file;
        private String add_date;

        public String getSame_key() {
            return same_key;
        }

        public String getSame_name() {
            return same_name;
        }

        public String getFile() {
            return file;
        }

        public String getAdd_date() {
            return add_date;
        }
    }
}
