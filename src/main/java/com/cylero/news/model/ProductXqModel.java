/*
 * Pairs a list of product rows with a totals list whose entries carry an image_path.
 */
package com.cylero.news.model;

import java.util.List;

public class ProductXqModel {
    private List<RowsBean> rows;
    /**
     * Despite the name totals, its entries hold only image_path and no numbers.
     */
    private List<TotalsBean> totals;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    public static class RowsBean {
        /**
         * product_image and image_path are both plain strings; nothing here resolves or validates
         * them.
         */
        private String product_image;
        private String type_sales;
        private String product_name;
        private String product_size;
        /**
         * back_num is a String, so quantity math needs parsing and a null check.
         */
        private String back_num;
        private String pack_type;

        public String getProduct_image() {
            return product_image;
        }

        public String getType_sales() {
            return type_sales;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_size() {
            return product_size;
        }

        public String getBack_num() {
            return back_num;
        }

        public String getPack_type() {
            return pack_type;
        }
    }

    public static class TotalsBean {
        private String image_path;

        public String getImage_path() {
            return image_path;
        }
    }
}
