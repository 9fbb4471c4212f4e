package com.brarebex.model;

import java.util.List;

//补贴明细
public class ButieModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
    }
}
