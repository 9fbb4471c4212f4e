/*
 * Wraps a list of rows, each holding eight strings that include two dates, two amounts, and the
 * sts and sfsf values.
 */
package com.cylero.news.model;

import java.util.List;

public class DjqListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * Dates stay as raw strings; nothing here parses or validates their format.
         */
        private String back_date;
        private String agent_name;
        private String bttfgz;
        private String arr_date;
        private String sfsf;
        /**
         * back_amount and ysy_amount are Strings, so any arithmetic needs parsing and a null check
         * first.
         */
        private String back_amount;
        private String ysy_amount;
        private String sts;

        public String getBack_date() {
            return back_date;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getBttfgz() {
            return bttfgz;
        }

        public String getArr_date() {
            return arr_date;
        }

        public String getSfsf() {
            return sfsf;
        }

        public String getBack_amount() {
            return back_amount;
        }

        public String getYsy_amount() {
            return ysy_amount;
        }

        public String getSts() {
            return sts;
        }
    }
}
