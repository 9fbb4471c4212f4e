/*
 * Wraps a list of rows, each with seven strings covering company fields, a title, content,
 * add_date and exp_brand.
 */
package com.cylero.news.model;

import java.util.List;

public class OrderInfoModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String company_code;
        private String title;
        private String company;
        private String content;
        /**
         * add_date is an unparsed String, so sorting rows by it would compare text, not time.
         */
        private String add_date;
        /**
         * company_lxfs and company_code have no format checks; unset values read as null.
         */
        private String company_lxfs;
        private String exp_brand;

        public String getCompany_code() {
            return company_code;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany() {
            return company;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_date() {
            return add_date;
        }

        public String getCompany_lxfs() {
            return company_lxfs;
        }

        public String getExp_brand() {
            return exp_brand;
        }
    }
}
