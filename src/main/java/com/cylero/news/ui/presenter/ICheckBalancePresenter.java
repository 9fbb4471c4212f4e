/*
 * Queries the account balance and subsidy records. Each reply string goes unparsed to
 * ICheckBalanceView, and any error's localized message goes to onError.
 */
package com.cylero.news.ui.presenter;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.ICheckBalanceView;

import rx.Subscriber;

/**
 * 账户余额、补贴查询
 */
public class ICheckBalancePresenter extends BasePresenter<ICheckBalanceView> {
    public ICheckBalancePresenter(ICheckBalanceView view) {
        super(view);
    }

    //账户余额
    public void getBalanceInit(String url, String agent_code) {
        // Sends only agent_code besides url and ls_brand.
        addSubscription(mApiService.getBalanceInit(url, ls_brand, agent_code), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.getBalanceInitSuccess(s);
            }
        });
    }

    //补贴列表
    public void getBalanceQueck(String url, String bt_date1, String bt_date2, String agent_code, String sfsf, String domain_man, String page, String content) {
        // Passes the two dates, agent_code, sfsf, domain_man, page and content after ls_brand, in
        // the same order as the parameters.
        addSubscription(mApiService.getBalanceQueck(url, ls_brand, bt_date1, bt_date2, agent_code, sfsf, domain_man, page, content), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.getBalanceQueckSuccess(s);
            }
        });
    }

    //补贴合计
    public void getBalanceQueckAll(String url, String bt_date1, String bt_date2, String agent_code, String sfsf, String domain_man, String page, String content) {
        // Makes the identical request of getBalanceQueck with the same arguments; only the
        // callback differs. getBalanceQueckallSuccess lets the view handle the two replies
        // separately.
        addSubscription(mApiService.getBalanceQueck(url, ls_brand, bt_date1, bt_date2, agent_code, sfsf, domain_man, page, content), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.getBalanceQueckallSuccess(s);
            }
        });
    }
}
