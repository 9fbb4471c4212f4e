/*
 * View callbacks: two success methods and onError, each receiving one string.
 */
package com.cylero.news.view;

public interface IOrderQueryView {
    void onGetPaymentSuccess(String s);

    void onGetSubSuccess(String s);

    void onError(String error);
}
