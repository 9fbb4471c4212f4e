/*
 * View callbacks: three success methods and onErr, each receiving one string.
 */
package com.cylero.news.view;

public interface ISettlementView {
    void onSetPaymentSuccess(String json);

    void onOrderBalanceSuccess(String json);

    void onSetYSFSuccess(String json);

    void onErr(String msg);
}
