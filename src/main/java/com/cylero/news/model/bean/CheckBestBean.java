package com.cylero.news.model.bean;

//畅销产品
public class CheckBestBean {
    private String product_id;
    private String product_code;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_code() {
        return product_code;
    }
}
