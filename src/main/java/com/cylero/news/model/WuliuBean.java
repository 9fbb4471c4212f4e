/*
 * Response shape with a success flag and a traces list, each trace holding station and time as
 * text; success is false when absent, and traces can be null.
 */
package com.cylero.news.model;

import java.util.List;

public class WuliuBean {
    private boolean success;
    private List<TracesBean> traces;

    public boolean isSuccess() {
        return success;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public static class TracesBean {
        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
