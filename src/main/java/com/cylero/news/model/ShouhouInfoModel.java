/*
 * Wraps a list of rows with order_code, contact_man, agent_tel and agent_address.
 */
package com.cylero.news.model;

import java.util.List;

public class ShouhouInfoModel {
    /**
     * Rows and their fields have getters only, so they read null until populated and cannot be
     * changed through this type.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String order_code;
        private String contact_man;
        private String agent_tel;
        private String agent_address;

        public String getOrder_code() {
            return order_code;
        }

        public String getContact_man() {
            return contact_man;
        }

        public String getAgent_tel() {
            return agent_tel;
        }

        public String getAgent_address() {
            return agent_address;
        }
    }
}
