/*
 * One entry of CheckBestRows.rows; fact_num and reved_num are strings, so sorting them as text
 * puts "10" before "9" unless they are parsed first.
 */
package com.cylero.news.model.bean;

//畅销产品
public class CheckBestBean {
    private String product_id;
    private String product_code;
    private String product_name;
    private String fact_num;
    private String reved_num;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getFact_num() {
        return fact_num;
    }

    public String getReved_num() {
        return reved_num;
    }
}
