/*
 * Holds a list of rows with gm_date, back_code, num, product_image, product_name, product_price
 * and product_id, all strings read only through getters.
 */
package com.brarebex.model;

import java.util.List;

//可用配件
public class PeijianModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String gm_date;
        private String back_code;
        /**
         * num and product_price are text like every other field, so any arithmetic on them needs
         * parsing first.
         */
        private String num;
        private String product_image;
        private String product_name;
        private String product_price;
        private String product_id;

        public String getGm_date() {
            return gm_date;
        }

        public String getBack_code() {
            return back_code;
        }

        public String getNum() {
            return num;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getProduct_id() {
            return product_id;
        }
    }
}
