/*
 * View callbacks: three success methods and onError, all delivered as String values.
 */
package com.cylero.news.view;

public interface ICheckBalanceView {
    void getBalanceInitSuccess(String result);

    void getBalanceQueckSuccess(String result);

    void getBalanceQueckallSuccess(String result);

    void onError(String error);
}
