/*
 * Loads the news list for an agent_code through mApiService.getNewsList, together with the
 * inherited ls_brand, and registers the call with addSubscription. The raw string reply goes to
 * onNewsList and a failure's message goes to onError.
 */
package com.cylero.news.ui.presenter;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.NewListView;

import rx.Subscriber;

/**
 * 新闻列表
 */
public class NewsPresenter extends BasePresenter<NewListView> {
    public NewsPresenter(NewListView view) {
        super(view);
    }

    //新闻列表
    public void getNewsList(String url, String agent_code) {
        // The reply is not parsed here, so the view receives the string exactly as delivered.
        addSubscription(mApiService.getNewsList(url, ls_brand, agent_code), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onNewsList(s);
            }
        });
    }
}
