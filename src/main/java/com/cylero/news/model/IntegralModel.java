/*
 * Wraps a list of rows, each with jf_memo, jf_date and jf_amount strings.
 */
package com.cylero.news.model;

import java.util.List;

//积分明细
public class IntegralModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String jf_memo;
        private String jf_date;
        /**
         * The amount is a String and may be null; parse it before adding rows up.
         */
        private String jf_amount;

        public String getJf_memo() {
            return jf_memo;
        }

        public String getJf_date() {
            return jf_date;
        }

        public String getJf_amount() {
            return jf_amount;
        }
    }
}
