/*
 * Wrapper with a public int total and a rows list of ProductsBean; total has no getter and is read
 * directly.
 */
package com.cylero.news.model.rows;

import com.cylero.news.model.bean.ProductsBean;

import java.util.List;

public class ProductsRows {
    public int total;
    private List<ProductsBean> rows;

    public List<ProductsBean> getRows() {
        return rows;
    }
}
