/*
 * View callbacks: six success methods, each given one response string, and onError; implementers
 * must handle all seven.
 */
package com.cylero.news.view;

public interface IHomeView {
    void onNewListSuccess(String success);

    void onNewYdSuccess(String success);

    void onHomeSowingMapSuccess(String success);

    void onHomeDiscountSuccess(String success);

    void onHomeDistributorSuccess(String success);

    void onHomeDaySuccess(String success);

    void onError(String error);
}
