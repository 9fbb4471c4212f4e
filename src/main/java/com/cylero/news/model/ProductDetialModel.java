/*
 * Wraps a list of ProductsBean rows; getRows returns null until rows is filled.
 */
package com.cylero.news.model;

import com.cylero.news.model.bean.ProductsBean;

import java.util.List;

public class ProductDetialModel {
    private List<ProductsBean> rows;

    public List<ProductsBean> getRows() {
        return rows;
    }
}
