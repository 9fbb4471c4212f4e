/*
 * Flat response of three strings, result, tn and reason, with no list.
 */
package com.cylero.news.model;

public class YsfModel {
    private String result;
    private String tn;
    private String reason;

    public String getResult() {
        return result;
    }

    public String getTn() {
        return tn;
    }

    public String getReason() {
        return reason;
    }
}
