package com.cylero.news.model;

public class OrderInfoModel {
    public static class RowsBean {
        private String company_code;
        private String title;
        private String company;
        private String content;
        private String add_date;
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
