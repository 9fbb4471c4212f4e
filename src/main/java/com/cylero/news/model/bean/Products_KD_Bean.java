/*
 * One variant entry of Products_KD_Rows.rows: code, image, colour, gas_style, gas_type, zdqdl,
 * pack_num and pcs_dj are strings, and product_price is the only double.
 */
package com.cylero.news.model.bean;

//同款产品的各个规格
public class Products_KD_Bean {
    private String product_code;
    private String product_image;
    private double product_price;
    private String product_color;
    private String gas_style;
    private String gas_type;
    private String zdqdl;
    /**
     * pack_num and pcs_dj are text, so any per-pack arithmetic must parse them first.
     */
    private String pack_num;
    private String pcs_dj;

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_image() {
        return product_image;
    }

    public double getProduct_price() {
        return product_price;
    }

    public String getProduct_color() {
        return product_color;
    }

    public String getGas_style() {
        return gas_style;
    }

    public String getGas_type() {
        return gas_type;
    }

    public String getZdqdl() {
        return zdqdl;
    }

    public String getPack_num() {
        return pack_num;
    }

    public String getPcs_dj() {
        return pcs_dj;
    }
}
