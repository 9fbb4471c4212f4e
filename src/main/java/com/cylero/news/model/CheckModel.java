/*
 * Carries one result string, which stays null if never set.
 */
package com.cylero.news.model;

public class CheckModel {
    private String result;

    public String getResult() {
        return result;
    }
}
