/*
 * Response shape whose rows each carry one agent_tel string, with no setters.
 */
package com.cylero.news.model;

import java.util.List;

public class WxPhoneModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String agent_tel;

        public String getAgent_tel() {
            return agent_tel;
        }
    }
}
