/*
 * Drives a filter screen: product types, the series for a type, a paged list and its totals, each
 * reply passed as a raw string to its ICheckView callback. Type and series reuse the
 * getProductsDialedt and getProductsDiaright calls, with an empty last argument. Errors from all
 * four requests go to onError as a localized message.
 */
package com.cylero.news.ui.presenter;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.view.ICheckView;

import rx.Subscriber;

/**
 * 核销单查询
 */
public class ICheckPresenter extends BasePresenter<ICheckView> {
    public ICheckPresenter(ICheckView view) {
        super(view);
    }

    //产品类型
    public void getCheckType(String url, String agent_code) {
        // ls_qxdj is URL-encoded with StrUtils.textToUrlCode_one before sending; agent_code is
        // sent as given.
        addSubscription(mApiService.getProductsDialedt(url, ls_brand, StrUtils.textToUrlCode_one(ls_qxdj), agent_code, ""), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onCheckTypeSuccess(s);
            }
        });
    }

    //产品系列
    public void getCheckSeries(String url, String type_code, String agent_code) {
        // type_code goes straight to the API, with no encoding here.
        addSubscription(mApiService.getProductsDiaright(url, ls_brand, type_code, agent_code, ""), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onCheckSeriesSuccess(s);
            }
        });
    }

    //核销单列表
    public void getCheckList(String url, String sort, String page, String type_code, String series_code, String order_date1, String order_date2, String content, String domain_man) {
        // Arguments keep the parameter order after ls_brand. sort and page are sent only with this
        // list request, not with getCheckSum.
        addSubscription(mApiService.getCheckList(url, ls_brand, sort, page, type_code, series_code, order_date1, order_date2, content, domain_man), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onCheckListSuccess(s);
            }
        });
    }

    //核销单合计
    public void getCheckSum(String url, String order_date1, String order_date2, String type_code, String series_code, String content, String domain_man) {
        // Takes the same filters as getCheckList minus sort and page. Called with the same values,
        // the totals request carries the list's filters.
        addSubscription(mApiService.getCheckBestSum(url, ls_brand, order_date1, order_date2, type_code, series_code, content, domain_man), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onCheckSumSuccess(s);
            }
        });
    }
}
