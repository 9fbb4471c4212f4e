package com.brarebex.model;

//提交结果: result 为 "ok" 时成功, 否则 reason 说明原因
public class ResultModel {
    private String result;
    private String reason;

    /**
     * May be null; "ok".equals(getResult()) tests for success without a null check.
     */
    public String getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }
}
