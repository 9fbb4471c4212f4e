/*
 * Response shape with a rows list pairing company_code with company, both strings; rows stays null
 * if absent.
 */
package com.cylero.news.model;

import java.util.List;

public class WuliuModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String company_code;
        private String company;

        public String getCompany_code() {
            return company_code;
        }

        public String getCompany() {
            return company;
        }
    }
}
