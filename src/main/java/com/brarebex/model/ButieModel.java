/*
 * Holds a list of rows, each with product_name, sequence_code, bt_amount and bt_date stored as
 * strings behind getters only. Amounts and dates must be parsed by the caller before any
 * arithmetic or sorting.
 */
package com.brarebex.model;

import java.util.List;

//补贴明细
public class ButieModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String product_name;
        private String sequence_code;
        private String bt_amount;
        private String bt_date;

        public String getProduct_name() {
            return product_name;
        }

        public String getSequence_code() {
            return sequence_code;
        }

        public String getBt_amount() {
            return bt_amount;
        }

        public String getBt_date() {
            return bt_date;
        }
    }
}
