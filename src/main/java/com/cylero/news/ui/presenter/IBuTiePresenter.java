/*
 * Sends list, amount, confirm and undo requests for an order through mApiService, each with the
 * inherited ls_brand after the url. Each reply reaches IBuTieDView as a raw string. Errors go to
 * onErr rather than onError, carrying the exception's localized message.
 */
package com.cylero.news.ui.presenter;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.IBuTieDView;

import rx.Subscriber;

/**
 * 补贴抵扣
 */
public class IBuTiePresenter extends BasePresenter<IBuTieDView> {
    public IBuTiePresenter(IBuTieDView view) {
        super(view);
    }

    //补贴列表
    public void getBuTieDingDan(String url, String agent_code, String order_code) {
        // Both agent_code and order_code are sent; the reply goes to onBuTieDingDansuccess.
        addSubscription(mApiService.getBuTieDingDan(url, ls_brand, agent_code, order_code), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onErr(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onBuTieDingDansuccess(s);
            }
        });
    }

    //撤销补贴抵扣
    public void getBuTieCheXiao(String url, String order_code, String action) {
        // Identifies the order only by order_code and action, without agent_code.
        addSubscription(mApiService.getBuTieCheXiao(url, ls_brand, order_code, action), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onErr(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onBuTieCheXiaosuccess(s);
            }
        });
    }

    //补贴金额
    public void getBuTieAmount(String url, String order_code, String sb_amount, String order_amount, String djq_id, String pzh, String xs, String dq_num, String btbh) {
        // Forwards nine strings in the declared order. Since all of them are strings, a swapped
        // pair such as xs and dq_num would still compile, so this order must stay in step with the
        // API method.
        addSubscription(mApiService.getBuTieAmount(url, ls_brand, order_code, sb_amount, order_amount, djq_id, pzh, xs, dq_num, btbh), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onErr(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onBuTieAmountsuccess(s);
            }
        });
    }

    //确定补贴抵扣
    public void getBuTieQueDing(String url, String agent_code, String order_code, String bt_amount, String bt_code) {
        // Sends bt_amount along with bt_code; the reply goes to onBuTieQueDingsuccess.
        addSubscription(mApiService.getBuTieQueDing(url, ls_brand, agent_code, order_code, bt_amount, bt_code), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onErr(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onBuTieQueDingsuccess(s);
            }
        });
    }

    //确定补贴抵扣，金额由服务器计算
    public void getBuTieQueDing_new(String url, String agent_code, String order_code, String bt_code) {
        // Omits bt_amount and reports to the same onBuTieQueDingsuccess as getBuTieQueDing, so the
        // callback alone does not show which confirm request answered.
        addSubscription(mApiService.getBuTieQueDing_new(url, ls_brand, agent_code, order_code, bt_code), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onErr(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onBuTieQueDingsuccess(s);
            }
        });
    }
}
