/*
 * Row that MiArchivesDetialActivity parses from the rows array with Gson and shows through
 * CheckRankAdpter; amount and hk_amount arrive as strings.
 */
package com.cylero.news.model.bean;

//排名
public class CheckRankBean {
    private String agent_name;
    private String agent_tel;
    private String amount;
    private String hk_amount;

    public String getAgent_name() {
        return agent_name;
    }

    public String getAgent_tel() {
        return agent_tel;
    }

    public String getAmount() {
        return amount;
    }

    public String getHk_amount() {
        return hk_amount;
    }
}
