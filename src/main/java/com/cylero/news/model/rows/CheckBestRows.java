/*
 * Wrapper with an int total and the rows list of CheckBestBean; total defaults to 0.
 */
package com.cylero.news.model.rows;

import com.cylero.news.model.bean.CheckBestBean;

import java.util.List;

public class CheckBestRows {
    private int total;
    private List<CheckBestBean> rows;

    public int getTotal() {
        return total;
    }

    public List<CheckBestBean> getRows() {
        return rows;
    }
}
