/*
 * Wraps a list of rows with code, tjd_images, tjd_name and sssj2 strings.
 */
package com.cylero.news.model;

import java.util.List;

public class FavorableModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String code;
        /**
         * Only getters exist, so a row's values are fixed once filled and read back as null if
         * never set.
         */
        private String tjd_images;
        private String tjd_name;
        private String sssj2;

        public String getCode() {
            return code;
        }

        public String getTjd_images() {
            return tjd_images;
        }

        public String getTjd_name() {
            return tjd_name;
        }

        public String getSssj2() {
            return sssj2;
        }
    }
}
