/*
 * One entry of CheckBalanceRows.rows; every field, dates and amounts included, stays a string, so
 * formatting and sums are left to callers.
 */
package com.cylero.news.model.bean;

//返利余额
public class CheckBalanceBean {
    private String agent_name;
    private String back_date;
    private String sfsf;
    private String back_amount;
    private String ysy_amount;

    public String getAgent_name() {
        return agent_name;
    }

    public String getBack_date() {
        return back_date;
    }

    public String getSfsf() {
        return sfsf;
    }

    public String getBack_amount() {
        return back_amount;
    }

    public String getYsy_amount() {
        return ysy_amount;
    }
}
