/*
 * Has the same shape as FwjlListModel: a list of rows, each holding one serve_man string, read
 * through getters.
 */
package com.brarebex.model;

import java.util.List;

//服务经理
public class FwjlModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String serve_man;

        public String getServe_man() {
            return serve_man;
        }
    }
}
