/*
 * Response shape whose rows each carry a single brand_code string; rows stays null if absent.
 */
package com.cylero.news.model;

import java.util.List;

public class TuoyunModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String brand_code;

        public String getBrand_code() {
            return brand_code;
        }
    }
}
