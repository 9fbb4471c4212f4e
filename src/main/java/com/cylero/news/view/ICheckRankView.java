/*
 * View callbacks: three success methods and onError, each given one String value.
 */
package com.cylero.news.view;

public interface ICheckRankView {
    void onCheckRankSuccess(String result);

    void onCheckSumSuccess(String result);

    void onCheckqyjlSuccess(String result);

    void onError(String error);
}
