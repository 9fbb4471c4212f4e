/*
 * Holds a list of rows, each pairing a cx_type with a product_name. The cx_type on each row lets
 * callers sort the rows into PtListModel groups.
 */
package com.brarebex.model;

import java.util.List;

//配套产品(收边/龙骨)
public class PtModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String cx_type;
        private String product_name;

        public String getCx_type() {
            return cx_type;
        }

        public String getProduct_name() {
            return product_name;
        }
    }
}
