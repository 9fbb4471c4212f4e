/*
 * Makes two requests. getBGList sends only the url and the inherited ls_brand, and getBGSub adds
 * agent_code, action and domain_man. Each reply string goes unparsed to its own IBianGengView
 * callback, and any error's localized message goes to onError.
 */
package com.cylero.news.ui.presenter;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.IBianGengView;

import rx.Subscriber;

/**
 * 变更区域经理
 */
public class IBianGengPresenter extends BasePresenter<IBianGengView> {
    public IBianGengPresenter(IBianGengView view) {
        super(view);
    }

    //变更前信息
    public void getBGList(String url) {
        addSubscription(mApiService.getBGList(url, ls_brand), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.getBGListSuccess(s);
            }
        });
    }

    //提交变更
    public void getBGSub(String url, String agent_code, String action, String domain_man) {
        // The three values follow ls_brand in the order agent_code, action, domain_man; nothing is
        // checked or encoded here.
        addSubscription(mApiService.getBGSub(url, ls_brand, agent_code, action, domain_man), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.getBGSubSuccess(s);
            }
        });
    }
}
