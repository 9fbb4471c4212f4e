/*
 * Holds a single final message string, which is read through getMsg().
 */
package com.cylero.news.utils;

/**
 * EventBus 消息（如 "更新购物车数量"）
 */
public class PushMesage {

    private final String msg;

    public PushMesage(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
