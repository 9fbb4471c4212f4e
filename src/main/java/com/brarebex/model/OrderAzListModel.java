/*
 * Holds a list of rows, each with srv_code, arr_man, product_name and az_date strings. Every value
 * is text, so az_date must be parsed before any date comparison.
 */
package com.brarebex.model;

import java.util.List;

//安装单列表
public class OrderAzListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String srv_code;
        private String arr_man;
        private String product_name;
        private String az_date;

        public String getSrv_code() {
            return srv_code;
        }

        public String getArr_man() {
            return arr_man;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getAz_date() {
            return az_date;
        }
    }
}
