/*
 * Presenter for the order detail and checkout flow. getOrderProductInit, getOrderBalance and
 * getOrderSettlement all call the same mApiService.getOrderProductInit with the account, the
 * inherited ls_brand and one id. They differ only in which view callback receives the raw string,
 * so the callback that fires tells the view which step asked. getOrderSub submits the whole order.
 * Every failure goes to mView.onError with the localized message.
 */
package com.cylero.news.ui.presenter;

import android.util.Log;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.IOrderDetalisView;

import rx.Subscriber;

/**
 * 订单详情
 */

public class IOrderDetalisPresenter extends BasePresenter<IOrderDetalisView> {

    public IOrderDetalisPresenter(IOrderDetalisView mView) {
        super(mView);
    }
    /**
     * 订单详细信息
     */
    public void getOrderProductInit(String account,String CO_Code){
        // Logs the order code before the request is made.
        Log.i("chuishen", "getOrderProductInit: "+CO_Code);
        addSubscription(mApiService.getOrderProductInit(account, ls_brand,CO_Code), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onOrderProductInitSuccess(s);
                Log.i("chuishen", "onNext: "+s);
            }
        });
    }

    /**
     * 商品详情  产品规格
     */
    public void getOrderBalance(String account,String product_id ){
        // product_id is sent in the same slot that getOrderProductInit uses for CO_Code.
        addSubscription(mApiService.getOrderProductInit(account, ls_brand,product_id), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                // The only difference from getOrderProductInit is this callback.
                mView.onOrderBalanceSuccess(s);
                Log.i("chuishen", "onNext: "+s);
            }
        });
    }

    /**
     * 商品详情结算
     */
    public void getOrderSettlement(String account,String product_id ){
        // The request is identical to the two methods above; only onOrderSettlementSuccess below
        // differs.
        addSubscription(mApiService.getOrderProductInit(account, ls_brand,product_id), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onOrderSettlementSuccess(s);
            }
        });
    }

    /**
     * 支付
     */
    public void getOrderSub(String account,String domain_man,String information,String product_id,String product_quantity,String product_price,String product_zl,String productName,String co_transport_address,String co_transport_tel,String co_remark , String co_pay_sts,String co_transport_date, String couponCode){
        // No field is checked here. Every value is forwarded as given, in parameter order, with
        // ls_brand inserted after account and couponCode last.
        addSubscription(mApiService.getOrderSub(account, ls_brand,domain_man,information,product_id,product_quantity,product_price,product_zl,productName,co_transport_address,co_transport_tel,co_remark,co_pay_sts, co_transport_date,couponCode), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onOrderSubSuccess(s);
            }
        });
    }
}
