/*
 * Wrapper holding an int total beside the rows list of CheckBalanceBean; total reads 0 if absent.
 */
package com.cylero.news.model.rows;

import com.cylero.news.model.bean.CheckBalanceBean;

import java.util.List;

public class CheckBalanceRows {
    private int total;
    private List<CheckBalanceBean> rows;

    public int getTotal() {
        return total;
    }

    public List<CheckBalanceBean> getRows() {
        return rows;
    }
}
