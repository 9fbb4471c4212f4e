/*
 * Response shape with a rows list of four string fields: bank_id, invoice_title, bank_code and
 * after_why. There are no setters, so values come only from reflective filling, and a missing key
 * leaves null.
 */
package com.cylero.news.model;

import java.util.List;

public class TkzhModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String bank_id;
        private String invoice_title;
        private String bank_code;
        private String after_why;

        public String getBank_id() {
            return bank_id;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getAfter_why() {
            return after_why;
        }
    }
}
