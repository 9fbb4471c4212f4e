/*
 * View callbacks: eight success methods, each handed one response string, and onError for
 * failures; an implementer must provide all nine.
 */
package com.cylero.news.view;

public interface IGiftView {
    void onGiftSuccess(String info);

    void onGiftSouSuccess(String info);

    void onGiftInitSuccess(String info);

    void onGiftRustSuccess(String info);

    void onGiftNumberSuccess(String info);

    void onGiftSumSuccess(String info);

    void onGiftSubSuccess(String info);

    void onGiftYXSuccess(String info);

    void onError(String error);
}
