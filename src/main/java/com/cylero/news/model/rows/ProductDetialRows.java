/*
 * Wrapper around the rows list of ProductDetialBean, with no total or status field.
 */
package com.cylero.news.model.rows;

import com.cylero.news.model.bean.ProductDetialBean;

import java.util.List;

public class ProductDetialRows {
    private List<ProductDetialBean> rows;

    public List<ProductDetialBean> getRows() {
        return rows;
    }
}
