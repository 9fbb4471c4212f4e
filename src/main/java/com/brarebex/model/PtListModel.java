/*
 * Groups one cx_type with its PtModel rows and holds the value chosen for that group. The value
 * starts as "" rather than null, and setValue is the only way to change it.
 */
package com.brarebex.model;

import java.util.List;

//一种配套类型的产品, value 为选中的值
public class PtListModel {
    private String cx_type;
    private List<PtModel.RowsBean> data;
    private String value = "";

    public PtListModel(String cx_type, List<PtModel.RowsBean> data) {
        this.cx_type = cx_type;
        this.data = data;
    }

    public String getCx_type() {
        return cx_type;
    }

    public List<PtModel.RowsBean> getData() {
        return data;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
