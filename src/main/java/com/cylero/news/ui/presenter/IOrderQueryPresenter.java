/*
 * Presenter for the order query screen. It offers a paged, date-bounded payment list and a
 * category list that feeds the filter buttons. Both requests go through the inherited mApiService
 * with ls_brand after the account and are registered with addSubscription. Each hands the raw
 * response to its view callback, or sends the error message to onError.
 */
package com.cylero.news.ui.presenter;

import android.util.Log;

import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.IOrderQueryView;

import rx.Subscriber;

/**
 * 订单查询
 */

public class IOrderQueryPresenter extends BasePresenter<IOrderQueryView> {
    public IOrderQueryPresenter(IOrderQueryView mView) {
        super(mView);
    }
    /**
     * 支付帮助|详情
     * @param account
     * @param domain_man
     * @param be_sts
     * @param page
     * @param bedate1
     * @param bedate2
     *   @param content
     * @param ordername
     */
    public void getPayment(String account,String domain_man,String be_sts,String page,String bedate1,String bedate2,String content,String ordername){
        // The log labels name other fields than the parameters they print, for example agent_code
        // for domain_man. The log also leaves out content.
        Log.e("order","参数：agent_code="+domain_man+"/amount_sts="+ be_sts+"/page="+page+"/back_date1="+bedate1+"/back_date2="+bedate2+"关键字=="+ordername);
        // Forwarded in parameter order, with ls_brand second; content comes before ordername.
        addSubscription(mApiService.getPayment(account, ls_brand,domain_man,be_sts,page,bedate1,bedate2,content,ordername), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                Log.i("订单查询", "onNext: "+s);
                mView.onGetPaymentSuccess(s);
            }
        });
    }

    /**
     * 产品订单查询  类目按钮
     * @param account
     * @param action
     * @param domain_man
     */
    public void getSub(String account,String action,String domain_man ){
        // The log prints the action label but not its value.
        Log.e("order","参数：agent_code："+ domain_man+"/action："  );
        addSubscription(mApiService.getSub(account, ls_brand,action, domain_man), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onGetSubSuccess(s);
            }
        });
    }

}
