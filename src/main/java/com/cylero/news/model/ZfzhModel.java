/*
 * Response shape with a rows list of code, invoice_title and agent_amount strings; agent_amount is
 * text, so it must be parsed before adding or comparing.
 */
package com.cylero.news.model;

import java.util.List;

public class ZfzhModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String code;
        private String invoice_title;
        private String agent_amount;

        public String getCode() {
            return code;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getAgent_amount() {
            return agent_amount;
        }
    }
}
