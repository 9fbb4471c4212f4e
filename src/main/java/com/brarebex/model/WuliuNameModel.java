/*
 * Holds a list of rows with one exp_name string each, read only through getters.
 */
package com.brarebex.model;

import java.util.List;

//物流公司
public class WuliuNameModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String exp_name;

        public String getExp_name() {
            return exp_name;
        }
    }
}
