/*
 * Holds a list of rows with one back_code string each, readable only through getters.
 */
package com.brarebex.model;

import java.util.List;

//订单号
public class OrderCodeModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String back_code;

        public String getBack_code() {
            return back_code;
        }
    }
}
