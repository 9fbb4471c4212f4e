/*
 * Wraps a list of rows, each with mc, img, bm and bm_type strings.
 */
package com.cylero.news.model;

import java.util.List;

public class ClassListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Every field is a String with only a getter, so rows are read-only here and unset fields come
     * back null.
     */
    public static class RowsBean {
        private String mc;
        private String img;
        private String bm;
        private String bm_type;

        public String getMc() {
            return mc;
        }

        public String getImg() {
            return img;
        }

        public String getBm() {
            return bm;
        }

        public String getBm_type() {
            return bm_type;
        }
    }
}
