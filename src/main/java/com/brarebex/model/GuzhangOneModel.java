/*
 * Holds a list of rows, each a name and value string pair. The shape is like FilterModel, but
 * these rows are read-only and have no constructor here.
 */
package com.brarebex.model;

import java.util.List;

//故障类型
public class GuzhangOneModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
