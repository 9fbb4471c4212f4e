/*
 * Holds a list of per-agent rows and a separate totals list. Both use the same RowsBean, so a
 * totals entry carries agent_name, ccl and zjl just like a row does.
 */
package com.brarebex.model;

import java.util.List;

//各门店成交量、装机量
public class AzlAgentListModel {
    private List<RowsBean> rows;
    private List<RowsBean> totals;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<RowsBean> getTotals() {
        return totals;
    }

    /**
     * All three values are strings, and any field that is not filled stays null.
     */
    public static class RowsBean {
        private String agent_name;
        private String ccl;
        private String zjl;

        public String getAgent_name() {
            return agent_name;
        }

        public String getCcl() {
            return ccl;
        }

        public String getZjl() {
            return zjl;
        }
    }
}
