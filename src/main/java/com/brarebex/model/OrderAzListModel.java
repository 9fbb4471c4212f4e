package com.brarebex.model;

import java.util.List;

//安装单列表
public class OrderAzListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
    }
}
