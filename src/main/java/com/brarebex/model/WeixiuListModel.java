/*
 * Holds a list of rows with srv_code, srv_sts, arr_man, product_name and srv_date strings, the
 * same shape as QingxiModel, read only through getters.
 */
package com.brarebex.model;

import java.util.List;

//维修单
public class WeixiuListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String srv_code;
        private String srv_sts;
        private String arr_man;
        private String product_name;
        /**
         * srv_date is text, so sorting rows by date needs parsing first.
         */
        private String srv_date;

        public String getSrv_code() {
            return srv_code;
        }

        public String getSrv_sts() {
            return srv_sts;
        }

        public String getArr_man() {
            return arr_man;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSrv_date() {
            return srv_date;
        }
    }
}
