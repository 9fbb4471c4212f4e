/*
 * Basic data of one product, an entry of ProductDetialRows.rows: code, name, size, product_untl
 * and three image paths are strings; product_price and type_sales are doubles.
 */
package com.cylero.news.model.bean;

//产品基本信息
public class ProductDetialBean {
    private String product_code;
    private String product_name;
    private String product_size;
    private String product_untl;
    private String product_image;
    /**
     * A double, so summed prices pick up binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before display.
     */
    private double product_price;
    private String product_xc_image;
    private String product_xcsize_image;
    private double type_sales;

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_size() {
        return product_size;
    }

    public String getProduct_untl() {
        return product_untl;
    }

    public String getProduct_image() {
        return product_image;
    }

    public double getProduct_price() {
        return product_price;
    }

    public String getProduct_xc_image() {
        return product_xc_image;
    }

    public String getProduct_xcsize_image() {
        return product_xcsize_image;
    }

    public double getType_sales() {
        return type_sales;
    }
}
