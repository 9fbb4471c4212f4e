/*
 * Wraps a list of rows, each with brand_name and brand_url strings.
 */
package com.cylero.news.model;

import java.util.List;

public class LoginInfoModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String brand_name;
        /**
         * The URL is stored as plain text with no format check.
         */
        private String brand_url;

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_url() {
            return brand_url;
        }
    }
}
