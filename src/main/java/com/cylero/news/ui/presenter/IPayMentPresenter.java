/*
 * Submits a purchase of usage months through mApiService.getPay and registers the call with
 * addSubscription. The subscriber passes the raw string reply to onGetPaySuccess on the
 * IPayMentView, or a failure's message to onError.
 */
package com.cylero.news.ui.presenter;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.IPayMentView;

import rx.Subscriber;

/**
 * 购买使用时间
 */
public class IPayMentPresenter extends BasePresenter<IPayMentView> {
    public IPayMentPresenter(IPayMentView view) {
        super(view);
    }

    //提交购买月份
    public void getPay(String url, String lxfs, String month, String uuid, String remarks) {
        // The five arguments are passed on unchanged and in the same order; this call adds no
        // ls_brand.
        addSubscription(mApiService.getPay(url, lxfs, month, uuid, remarks), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGetPaySuccess(s);
            }
        });
    }
}
