/*
 * Holds only the nested daterows type, whose single timetxt string reads null until set.
 */
package com.cylero.news.model;

public class KccDate {
    public static class daterows {
        private String timetxt;

        public String getTimetxt() {
            return timetxt;
        }
    }
}
