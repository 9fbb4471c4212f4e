/*
 * Asks the inherited mApiService for one news item by url and newid, together with the inherited
 * ls_brand, and registers the call with addSubscription. The raw string reply goes to
 * onNewListSuccess on the INewView, and a failure's message goes to onError.
 */
package com.cylero.news.ui.presenter;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.INewView;

import rx.Subscriber;

/**
 * 新闻详情
 */
public class INewPresenter extends BasePresenter<INewView> {
    public INewPresenter(INewView view) {
        super(view);
    }

    //新闻详情
    public void getNewList(String url, String newid) {
        addSubscription(mApiService.getNewList(url, ls_brand, newid), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // getLocalizedMessage returns null when the throwable carries no message, so the
                // view may receive null here.
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onNewListSuccess(s);
            }
        });
    }
}
