/*
 * Runs the checkout-payment requests: fetching a customer's payment methods, recording the chosen
 * method on an order, and a card-payment request. Each call hands its raw response string to its
 * own ISettlementView success callback. All three report failures through onErr with the
 * exception's localized message.
 */
package com.cylero.news.ui.presenter;

import android.util.Log;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.ISettlementView;

import rx.Subscriber;

public class ISettlementPresenter extends BasePresenter<ISettlementView> {
    public ISettlementPresenter(ISettlementView view) {
        super(view);
    }

    /**
     * 获取付款方式
     *
     * @param khid
     */
    public void getSetPayment(String khid) {
        // The customer id comes before ls_brand here, the reverse of the controller/ls_brand order
        // used by getOrderBalance.
        addSubscription(mApiService.getSetPayment(khid, ls_brand), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onErr(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onSetPaymentSuccess(s);
                Log.i("chuishen", "onNext: "+s);
            }
        });
    }


    /**
     * 选择付款方式，同时更新订单数据库
     * @param controller
     * @param order_id
     */
    public void getOrderBalance(String controller,String order_id) {
        addSubscription(mApiService.getOrderBalance(controller, ls_brand, order_id), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onErr(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onOrderBalanceSuccess(s);
            }
        });
    }

    public void getYsf(String yinhangka_id, String orderId, String amount, String isReal, String txnTimes, String
            is_cs) {
        // No ls_brand or controller is sent; the six caller strings are forwarded unchanged and in
        // this order.
        addSubscription(mApiService.getYSF(yinhangka_id, orderId, amount,isReal,txnTimes,is_cs), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onErr(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onSetYSFSuccess(s);
            }
        });
    }
}
