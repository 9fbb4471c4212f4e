/*
 * View callbacks: four success methods and onError, each receiving a single string.
 */
package com.cylero.news.view;

public interface IOrderDetalisView {
    void onOrderProductInitSuccess(String s);

    void onOrderBalanceSuccess(String s);

    void onOrderSettlementSuccess(String s);

    void onOrderSubSuccess(String s);

    void onError(String error);
}
