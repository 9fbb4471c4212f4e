/*
 * Loads the home screen's notices, carousel, user info and today's figures per role. Each reply is
 * handed unparsed to an IHomeView callback, and any error's localized message goes to onError.
 * Most requests put the url and inherited ls_brand first, but getHomeSowing and getHomeDiscount
 * send only their single argument. The two role-based day requests share onHomeDaySuccess.
 */
package com.cylero.news.ui.presenter;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.IHomeView;

import rx.Subscriber;

/**
 * 首页
 */
public class IHomePresenter extends BasePresenter<IHomeView> {
    public IHomePresenter(IHomeView view) {
        super(view);
    }

    //未读通知
    public void getBdNewList(String url, String agent_code) {
        // Needs only agent_code besides url and ls_brand.
        addSubscription(mApiService.getBdNewList(url, ls_brand, agent_code), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onNewListSuccess(s);
            }
        });
    }

    //通知已读
    public void getNewYd(String url, String action, String newid, String agent_code) {
        // Sends action, newid and agent_code in that order; the reply goes to onNewYdSuccess.
        addSubscription(mApiService.getNewYd(url, ls_brand, action, newid, agent_code), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onNewYdSuccess(s);
            }
        });
    }

    //轮播图
    public void getHomeSowing(String product) {
        // No url or ls_brand here; product is the only value passed.
        addSubscription(mApiService.getHomeSowing(product), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onHomeSowingMapSuccess(s);
            }
        });
    }

    //折扣等用户信息
    public void getHomeDiscount(String agent_code) {
        // Like getHomeSowing, this sends only agent_code, with no url or ls_brand.
        addSubscription(mApiService.getHomeDiscount(agent_code), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onHomeDiscountSuccess(s);
            }
        });
    }

    //经销商今日数据
    public void getHomeDistributor(String url, String agent_code, String year, String month) {
        // year and month are strings, passed as given along with agent_code.
        addSubscription(mApiService.getHomeDistributor(url, ls_brand, agent_code, year, month), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onHomeDistributorSuccess(s);
            }
        });
    }

    //区域经理今日数据
    public void getHomeDay_jj(String url, String domain_man, String year, String month) {
        // Keyed by domain_man instead of agent_code, and answered through onHomeDaySuccess.
        addSubscription(mApiService.getHomeDay_jj(url, ls_brand, domain_man, year, month), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onHomeDaySuccess(s);
            }
        });
    }

    //总监、财务今日数据
    public void getHomeDay_zj(String url, String year, String month) {
        // Sends no person or code, only year and month. The reply shares onHomeDaySuccess with
        // getHomeDay_jj, so the view handles both the same way.
        addSubscription(mApiService.getHomeDay_zj(url, ls_brand, year, month), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onHomeDaySuccess(s);
            }
        });
    }
}
