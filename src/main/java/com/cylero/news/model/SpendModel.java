/*
 * Response shape with a rows list of fee entries; id, name and amount are all strings, so any
 * total must parse fee_amount first.
 */
package com.cylero.news.model;

import java.util.List;

public class SpendModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String fee_id;
        private String fee_name;
        private String fee_amount;

        public String getFee_id() {
            return fee_id;
        }

        public String getFee_name() {
            return fee_name;
        }

        public String getFee_amount() {
            return fee_amount;
        }
    }
}
