/*
 * View callbacks: four success methods, each given one response string, and onError for failures.
 */
package com.cylero.news.view;

public interface IPayMentView {
    void onGetPaySuccess(String response);

    void onGetAliPaySuccess(String aliPay);

    void onGetWeChatSuccess(String weChat);

    void onGetLoginInitSuccess(String login);

    void onError(String error);
}
