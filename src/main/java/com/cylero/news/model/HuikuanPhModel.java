package com.cylero.news.model;

import java.util.List;

public class HuikuanPhModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
    }
}
