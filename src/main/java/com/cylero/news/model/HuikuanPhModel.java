/*
 * Wraps a list of rows pairing an agent_name with a back_amount.
 */
package com.cylero.news.model;

import java.util.List;

public class HuikuanPhModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String agent_name;
        /**
         * Held as text, so parse it before ranking or summing rows.
         */
        private String back_amount;

        public String getAgent_name() {
            return agent_name;
        }

        public String getBack_amount() {
            return back_amount;
        }
    }
}
