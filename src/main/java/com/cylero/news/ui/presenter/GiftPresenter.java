/*
 * Issues the gift requests through mApiService and reports each raw reply string to the matching
 * IGiftView callback. Every method puts the inherited ls_brand right after the url and hands the
 * observable plus a Subscriber to addSubscription. Completion is ignored. Any error's localized
 * message, which can be null, goes to onError. No state is kept between calls, so the view alone
 * decides their order.
 */
package com.cylero.news.ui.presenter;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.IGiftView;

import rx.Subscriber;

/**
 * 赠品
 */
public class GiftPresenter extends BasePresenter<IGiftView> {
    public GiftPresenter(IGiftView view) {
        super(view);
    }

    //赠品列表
    public void getGift(String url, String zslx, String lpje, String khid) {
        // Sends zslx, lpje and khid after ls_brand, in that order. The reply goes unparsed to
        // onGiftSuccess.
        addSubscription(mApiService.getGift(url, ls_brand, zslx, lpje, khid), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGiftSuccess(s);
            }
        });
    }

    //搜索赠品
    public void getGiftSou(String url, String zslx, String lpje, String khid, String content) {
        // Same as getGift with content appended last, answered through onGiftSouSuccess.
        addSubscription(mApiService.getGiftSou(url, ls_brand, zslx, lpje, khid, content), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGiftSouSuccess(s);
            }
        });
    }

    //赠品合计
    public void getGiftInit(String url, String khid, String product_id, String lpje) {
        // The order differs from getGift: khid comes before product_id and lpje here, while
        // getGift sends lpje before khid.
        addSubscription(mApiService.getGiftInit(url, ls_brand, khid, product_id, lpje), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGiftInitSuccess(s);
            }
        });
    }

    //数量修改后刷新合计
    public void getGiftRust(String url, String khid, String product_id, String lpje) {
        // Makes the same API call with the same arguments as getGiftInit; only the callback
        // differs. onGiftRustSuccess lets the view treat a refresh apart from a first load.
        addSubscription(mApiService.getGiftInit(url, ls_brand, khid, product_id, lpje), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGiftRustSuccess(s);
            }
        });
    }

    //清空赠品
    public void getGiftNumber(String url, String khid, String action) {
        // action is passed through untouched; the reply goes to onGiftNumberSuccess.
        addSubscription(mApiService.getGiftNumber(url, ls_brand, khid, action), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGiftNumberSuccess(s);
            }
        });
    }

    //赠品数量加减
    public void getGiftSum(String url, String khid, String sl, String remarks, String product_id, String action) {
        // sl, remarks, product_id and action are forwarded as strings in that order, and no value
        // is checked here.
        addSubscription(mApiService.getGiftSum(url, ls_brand, khid, sl, remarks, product_id, action), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGiftSumSuccess(s);
            }
        });
    }

    //提交赠品
    public void getGiftSub(String url, String khid, String difference, String action) {
        // difference and action pass through as given; the reply goes to onGiftSubSuccess.
        addSubscription(mApiService.getGiftSub(url, ls_brand, khid, difference, action), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGiftSubSuccess(s);
            }
        });
    }

    //已选赠品
    public void getGiftYX(String url, String khid) {
        // Needs only khid besides ls_brand; the reply goes to onGiftYXSuccess.
        addSubscription(mApiService.getGiftYX(url, ls_brand, khid), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGiftYXSuccess(s);
            }
        });
    }
}
