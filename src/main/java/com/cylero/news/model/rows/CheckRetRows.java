/*
 * Wrapper pairing an int total, 0 when absent, with the rows list of CheckRetBean.
 */
package com.cylero.news.model.rows;

import com.cylero.news.model.bean.CheckRetBean;

import java.util.List;

public class CheckRetRows {
    private int total;
    private List<CheckRetBean> rows;

    public int getTotal() {
        return total;
    }

    public List<CheckRetBean> getRows() {
        return rows;
    }
}
