/*
 * Holds a list of rows, each pairing an agent_name with an agent_code as strings. There are only
 * getters, so callers can read the values but not change them.
 */
package com.brarebex.model;

import java.util.List;

//分销商
public class FenxiaoAgentListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String agent_name;
        private String agent_code;

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_code() {
            return agent_code;
        }
    }
}
