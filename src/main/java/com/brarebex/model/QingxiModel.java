package com.brarebex.model;

import java.util.List;

//清洗单
public class QingxiModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String srv_code;
        private String srv_sts;

        public String getSrv_code() {
            return srv_code;
        }

        public String getSrv_sts() {
            return srv_sts;
        }
    }
}
