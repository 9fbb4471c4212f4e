/*
 * Wrapper around a rows list of ShopBean entries only.
 */
package com.cylero.news.model.rows;

import com.cylero.news.model.bean.ShopBean;

import java.util.List;

public class ShopRows {
    private List<ShopBean> rows;

    public List<ShopBean> getRows() {
        return rows;
    }
}
