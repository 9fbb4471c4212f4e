/*
 * View callbacks: two success methods each receive a raw result string, and onError receives a
 * message.
 */
package com.cylero.news.view;

public interface IBianGengView {
    void getBGListSuccess(String data);

    void getBGSubSuccess(String data);

    void onError(String error);
}
