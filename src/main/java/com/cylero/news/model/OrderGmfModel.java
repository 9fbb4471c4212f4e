/*
 * Wraps a list of rows, each pairing gmf_name with gmf_tel.
 */
package com.cylero.news.model;

import java.util.List;

public class OrderGmfModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String gmf_name;
        /**
         * gmf_tel is plain text with no format check.
         */
        private String gmf_tel;

        public String getGmf_name() {
            return gmf_name;
        }

        public String getGmf_tel() {
            return gmf_tel;
        }
    }
}
