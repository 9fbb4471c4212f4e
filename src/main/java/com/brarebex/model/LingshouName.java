/*
 * Holds a list of rows with one name string each; there are only getters, so names that are not
 * filled stay null.
 */
package com.brarebex.model;

import java.util.List;

//零售商名称
public class LingshouName {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
