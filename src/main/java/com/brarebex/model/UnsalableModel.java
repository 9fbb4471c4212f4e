package com.brarebex.model;

import java.util.List;

//滞销产品
public class UnsalableModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
    }
}
