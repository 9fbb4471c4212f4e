/*
 * Response shape with a rows list of labels, each holding a title, code and colour as strings;
 * with only getters and no setters, the fields can only be filled reflectively.
 */
package com.cylero.news.model;

import java.util.List;

public class TagModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String label_title;
        private String label_code;
        private String label_color;

        public String getLabel_title() {
            return label_title;
        }

        public String getLabel_code() {
            return label_code;
        }

        public String getLabel_color() {
            return label_color;
        }
    }
}
