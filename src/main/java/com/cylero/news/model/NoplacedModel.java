/*
 * Wraps a list of rows holding agent_name, domain_man and lxfs strings.
 */
package com.cylero.news.model;

import java.util.List;

public class NoplacedModel {
    /**
     * Nothing here assigns rows or row fields, so each getter returns null until they are filled.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String agent_name;
        private String domain_man;
        private String lxfs;

        public String getAgent_name() {
            return agent_name;
        }

        public String getDomain_man() {
            return domain_man;
        }

        public String getLxfs() {
            return lxfs;
        }
    }
}
