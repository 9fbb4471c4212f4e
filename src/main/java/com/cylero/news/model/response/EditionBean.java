/*
 * Holds one public vercode string, null when the response lacks it.
 */
package com.cylero.news.model.response;

//版本
public class EditionBean {
    public String vercode;
}
