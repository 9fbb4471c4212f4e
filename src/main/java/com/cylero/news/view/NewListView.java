/*
 * View callbacks: one list response string, or an error message.
 */
package com.cylero.news.view;

public interface NewListView {
    void onNewsList(String response);

    void onError(String mes);
}
