/*
 * Wraps a list of rows, each holding only an arr_address string; unset fields read as null.
 */
package com.cylero.news.model;

import java.util.List;

public class AddressModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String arr_address;

        public String getArr_address() {
            return arr_address;
        }
    }
}
