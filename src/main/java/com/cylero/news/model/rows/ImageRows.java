/*
 * Wrapper around the rows list of ImageBean entries, with no total count.
 */
package com.cylero.news.model.rows;

import com.cylero.news.model.bean.ImageBean;

import java.util.List;

public class ImageRows {
    private List<ImageBean> rows;

    public List<ImageBean> getRows() {
        return rows;
    }
}
