/*
 * View callbacks for four results, type, series, list and sum, plus an error message, all passed
 * as strings.
 */
package com.cylero.news.view;

public interface ICheckView {
    void onCheckTypeSuccess(String result);

    void onCheckSeriesSuccess(String result);

    void onCheckListSuccess(String result);

    void onCheckSumSuccess(String result);

    void onError(String message);
}
