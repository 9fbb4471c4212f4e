/*
 * Wraps a list of rows, each holding seventeen strings for one project: arr_ and fdc_ groups,
 * amounts, a guard_ start and end, and order_sts.
 */
package com.cylero.news.model;

import java.util.List;

public class ProjectDetailsModel {
    /**
     * Stays null until filled, so check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String project;
        private String arr_tel;
        private String arr_man;
        /**
         * No combined address is built here; the city and detail parts are read separately.
         */
        private String arr_address_city;
        private String arr_address_detail;
        private String fdc_name;
        private String ywy;
        private String zjlxsj;
        private String faith;
        private String order_memo;
        private String fdc_man;
        private String fdc_tel;
        /**
         * offer_sum and guard_amount are Strings; parse them before arithmetic and expect null
         * when unset.
         */
        private String offer_sum;
        private String guard_amount;
        /**
         * guard_strat and guard_end are unparsed text, so nothing checks that the end follows the
         * start.
         */
        private String guard_strat;
        private String guard_end;
        /**
         * order_sts is a raw String; its allowed values are not defined or checked here.
         */
        private String order_sts;

        public String getProject() {
            return project;
        }

        public String getArr_tel() {
            return arr_tel;
        }

        public String getArr_man() {
            return arr_man;
        }

        public String getArr_address_city() {
            return arr_address_city;
        }

        public String getArr_address_detail() {
            return arr_address_detail;
        }

        public String getFdc_name() {
            return fdc_name;
        }

        public String getYwy() {
            return ywy;
        }

        public String getZjlxsj() {
            return zjlxsj;
        }

        public String getFaith() {
            return faith;
        }

        public String getOrder_memo() {
            return order_memo;
        }

        public String getFdc_man() {
            return fdc_man;
        }

        public String getFdc_tel() {
            return fdc_tel;
        }

        public String getOffer_sum() {
            return offer_sum;
        }

        public String getGuard_amount() {
            return guard_amount;
        }

        public String getGuard_strat() {
            return guard_strat;
        }

        public String getGuard_end() {
            return guard_end;
        }

        public String getOrder_sts() {
            return order_sts;
        }
    }
}
