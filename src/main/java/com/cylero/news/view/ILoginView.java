package com.cylero.news.view;

import com.cylero.news.model.entity.EditionCodeBean;

/**
 * View callbacks: four success methods pass response text plus a message, one passes a parsed
 * EditionCodeBean instead of text, two pass a single string, and onError reports failures.
 */
public interface ILoginView {
    void onGetLoginCodeSuccess(String json, String message);

    void onGetLoginInitSuccess(String json, String message);

    void onGetLoginAccountSuccess(String json, String message);

    void onGetLoginVerificationSuccess(String json, String message);

    void onGetLoginEditionSuccess(EditionCodeBean code, String message);

    void onLoginDataSuccess(String data);

    void onUserInfo(String json);

    void onError(String error);
}
