/*
 * Holds a list of rows describing one service record each, with twenty string fields read only
 * through getters. Nothing here checks or converts the values, so flags, statuses and dates reach
 * callers as raw text, and any field that is not filled is null.
 */
package com.brarebex.model;

import java.util.List;

//售后单
public class OrderInfoSHModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String arr_man;
        private String arr_tel;
        /**
         * province, city and county are kept apart from arr_address, so a caller that needs the
         * full address has to join the parts itself.
         */
        private String province;
        private String city;
        private String county;
        private String arr_address;
        private String product_name;
        private String sequence_code;
        private String product_code;
        private String az_date;
        private String fxs_agentname;
        /**
         * serven_man and srv_man are separate fields with separate getters, so reading one never
         * returns the other's value.
         */
        private String serven_man;
        private String srv_type_details;
        private String series_code;
        private String fault_type;
        /**
         * isbx and srv_sts are strings too, so checks on them are string comparisons, not numeric
         * or boolean ones.
         */
        private String isbx;
        private String srv_sts;
        private String srv_memo;
        private String srv_man;
        private String srv_agentname;

        public String getArr_man() {
            return arr_man;
        }

        public String getArr_tel() {
            return arr_tel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getArr_address() {
            return arr_address;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSequence_code() {
            return sequence_code;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getAz_date() {
            return az_date;
        }

        public String getFxs_agentname() {
            return fxs_agentname;
        }

        public String getServen_man() {
            return serven_man;
        }

        public String getSrv_type_details() {
            return srv_type_details;
        }

        public String getSeries_code() {
            return series_code;
        }

        public String getFault_type() {
            return fault_type;
        }

        public String getIsbx() {
            return isbx;
        }

        public String getSrv_sts() {
            return srv_sts;
        }

        public String getSrv_memo() {
            return srv_memo;
        }

        public String getSrv_man() {
            return srv_man;
        }

        public String getSrv_agentname() {
            return srv_agentname;
        }
    }
}
