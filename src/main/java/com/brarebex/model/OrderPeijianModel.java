/*
 * Holds a list of part rows, each with code, isbx, image, name, product_code, price, num and
 * product_untl, all stored as strings behind getters.
 */
package com.brarebex.model;

import java.util.List;

//订单配件
public class OrderPeijianModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String code;
        private String isbx;
        private String product_image;
        private String product_name;
        private String product_code;
        /**
         * Price and quantity are text, so a total such as price times num needs both values parsed
         * first; for "12.5" and "2", that gives 25.0.
         */
        private String product_price;
        private String product_num;
        private String product_untl;

        public String getCode() {
            return code;
        }

        public String getIsbx() {
            return isbx;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getProduct_num() {
            return product_num;
        }

        public String getProduct_untl() {
            return product_untl;
        }
    }
}
