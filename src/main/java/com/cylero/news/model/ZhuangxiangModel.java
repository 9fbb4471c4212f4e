/*
 * Response shape with a rows list linking xiang_code to a product's name and code plus back_num,
 * all strings, so back_num needs parsing before counting; missing keys leave null.
 */
package com.cylero.news.model;

import java.util.List;

public class ZhuangxiangModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String xiang_code;
        private String product_name;
        private String product_code;
        private String back_num;

        public String getXiang_code() {
            return xiang_code;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getBack_num() {
            return back_num;
        }
    }
}
