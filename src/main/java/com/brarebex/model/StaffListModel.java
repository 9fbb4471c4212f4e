/*
 * Holds a list of rows pairing yhxm with lxfs, both strings read only through getters.
 */
package com.brarebex.model;

import java.util.List;

//安装人员
public class StaffListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String yhxm;
        private String lxfs;

        public String getYhxm() {
            return yhxm;
        }

        public String getLxfs() {
            return lxfs;
        }
    }
}
