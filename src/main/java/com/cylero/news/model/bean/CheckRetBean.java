/*
 * One entry of CheckRetRows.rows: agent name, back_date and back_amount, each a string left null
 * when absent.
 */
package com.cylero.news.model.bean;

//退货
public class CheckRetBean {
    private String agent_name;
    private String back_date;
    private String back_amount;

    public String getAgent_name() {
        return agent_name;
    }

    public String getBack_date() {
        return back_date;
    }

    public String getBack_amount() {
        return back_amount;
    }
}
