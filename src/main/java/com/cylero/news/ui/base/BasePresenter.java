/*
 * Base presenter holding the view, an ApiService built by Retrofit, and the logged-in user's
 * stored brand and permission level. The ApiService returns raw string bodies as RxJava
 * Observables. Subclasses pass each request through addSubscription, which runs it on an IO thread
 * and delivers results on the main thread. addSubscription also records the subscription, so
 * onUnsubscribe can cancel every pending request at once.
 */
package com.cylero.news.ui.base;

import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> {
    protected V mView;
    protected ApiService mApiService;
    //登录用户的品牌、权限等级
    protected String ls_brand;
    protected String ls_qxdj;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter(V view) {
        mView = view;
        mApiService = new Retrofit.Builder()
                .baseUrl(URLinterface.ISURL())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        // Both values are read once, here in the constructor, so a later change to the stored user
        // data is not seen by this presenter.
        ls_brand = StrUtils.getUserDataXX("BRAND", Myappliaction.getContext());
        ls_qxdj = StrUtils.getUserDataXX("QXDJ", Myappliaction.getContext());
    }

    public void addSubscription(Observable<String> observable, Subscriber<String> subscriber) {
        // Every subscription goes into the same composite; this is the only way onUnsubscribe can
        // reach it.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    //界面销毁时取消所有请求
    public void onUnsubscribe() {
        // clear() unsubscribes everything but keeps the composite usable, so addSubscription still
        // works after this call.
        mCompositeSubscription.clear();
    }
}
