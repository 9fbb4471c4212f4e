/*
 * View callbacks: one list result as a string, or an error message.
 */
package com.cylero.news.view;

public interface INewView {
    void onNewListSuccess(String json);

    void onError(String msg);
}
