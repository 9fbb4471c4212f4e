/*
 * One order record of thirteen fields: sts, productinfo, dates, codes, ywy, agent_name, the
 * arr_man, arr_tel and arr_address group, content and servername are strings left null when
 * absent, while back_num and yf_amount are the only doubles.
 */
package com.cylero.news.model.bean;

//订单
public class OrderQueryBean {
    private String sts;
    private String productinfo;
    /**
     * Held as a double, so a whole count such as 3 comes back as 3.0; cast or format it before
     * showing an integer.
     */
    private double back_num;
    private String back_date;
    private String back_code;
    private String ywy;
    private String agent_name;
    private String arr_man;
    private String arr_tel;
    private String arr_address;
    private String content;
    private String servername;
    /**
     * A double like back_num, so it reads 0.0 when the response leaves it out rather than null.
     */
    private double yf_amount;

    public String getSts() {
        return sts;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public double getBack_num() {
        return back_num;
    }

    public String getBack_date() {
        return back_date;
    }

    public String getBack_code() {
        return back_code;
    }

    public String getYwy() {
        return ywy;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getArr_man() {
        return arr_man;
    }

    public String getArr_tel() {
        return arr_tel;
    }

    public String getArr_address() {
        return arr_address;
    }

    public String getContent() {
        return content;
    }

    public String getServername() {
        return servername;
    }

    public double getYf_amount() {
        return yf_amount;
    }
}
