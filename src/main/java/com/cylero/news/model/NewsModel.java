/*
 * Wraps a list of rows, each with msgtitle, order_code, msgcontent and msgdate.
 */
package com.cylero.news.model;

import java.util.List;

public class NewsModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String msgtitle;
        /**
         * order_code is carried alongside the message fields; like every field, it is a String
         * that reads null when absent.
         */
        private String order_code;
        private String msgcontent;
        private String msgdate;

        public String getMsgtitle() {
            return msgtitle;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getMsgcontent() {
            return msgcontent;
        }

        public String getMsgdate() {
            return msgdate;
        }
    }
}
