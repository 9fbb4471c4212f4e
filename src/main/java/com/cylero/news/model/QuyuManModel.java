/*
 * Wraps a list of rows, each with yhxm and lxfs strings.
 */
package com.cylero.news.model;

import java.util.List;

public class QuyuManModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String yhxm;
        /**
         * lxfs is plain text with no format check.
         */
        private String lxfs;

        public String getYhxm() {
            return yhxm;
        }

        public String getLxfs() {
            return lxfs;
        }
    }
}
