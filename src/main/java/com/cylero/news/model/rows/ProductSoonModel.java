/*
 * Response shape with a rows list of product entries: id, name, image, product_price, pfj, istj,
 * cday and back_num. Every value is a string, prices and day counts included, so each must be
 * parsed before comparison or arithmetic.
 */
package com.cylero.news.model.rows;

import java.util.List;

//即将购买的商品
public class ProductSoonModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String product_id;
        private String product_name;
        private String product_image;
        private String product_price;
        private String pfj;//特价
        private String istj;//T: 特价
        private String cday;//几天前买过
        /**
         * A string here, unlike OrderQueryBean, where the field of the same name is a double.
         */
        private String back_num;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getPfj() {
            return pfj;
        }

        public String getIstj() {
            return istj;
        }

        public String getCday() {
            return cday;
        }

        public String getBack_num() {
            return back_num;
        }
    }
}
