/*
 * Wraps a list of rows holding djq_num, jf_amount and agent_amount.
 */
package com.cylero.news.model;

import java.util.List;

public class DJQModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String djq_num;
        /**
         * Amounts are Strings; parse them before summing or comparing, and expect null when
         * absent.
         */
        private String jf_amount;
        private String agent_amount;

        public String getDjq_num() {
            return djq_num;
        }

        public String getJf_amount() {
            return jf_amount;
        }

        public String getAgent_amount() {
            return agent_amount;
        }
    }
}
