/*
 * Presenter for product and shop pages. It covers product detail, more products of a type, shop
 * statistics, shop base info, a shop visit, a shop goods list and two filtered goods queries. Each
 * method sends one request through the inherited mApiService, registers it with addSubscription,
 * and passes the raw string to a view callback. getTypeProduct passes a full URL built from
 * URLinterface and no brand; the other six pass the inherited ls_brand as the second argument.
 * getHomeQuickUpshop and getHomeQuickUpshop_pt share one success callback but report errors
 * differently.
 */
package com.cylero.news.ui.presenter;

import android.util.Log;

import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.view.IProductDetialView;

import rx.Subscriber;

public class IProductDetialPresenter extends BasePresenter<IProductDetialView> {
    public IProductDetialPresenter(IProductDetialView mView) {
        super(mView);
    }
    /**
     * 商品详情
     */
    public void getProductDetial(String account, String pd_id){
        // Logs the product id before the request.
        Log.i("chuishen", "getProductDetial: "+pd_id);
        addSubscription(mApiService.getProductDetial(account,ls_brand,pd_id), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onProductDetialSuccess(s);
                Log.i("chuishen", "onNext: "+s);
            }
        });
    }
    /**
     * 热销更多
     */
    public void getTypeProduct(String accout,String typeCode){
        // The URL is URLinterface.URL plus MORETYPE_PRODUCT. No ls_brand is sent, and the fourth
        // argument is always an empty string.
        addSubscription(mApiService.getTypeProduct(URLinterface.URL+URLinterface.MORETYPE_PRODUCT,accout,typeCode,""), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onMoreTypeProduct(s);
                Log.i("6666", "onNext: "+s);
            }
        });
    }

    /**
     * 首页-shopapp 商城详情 : 商城id，完成率，订单数量，订单金额
     * @param account
     * @param shopId
     */
    public void getHomeQuickInshop(String account,String shopId){
        // The account fills the first slot here, while the next three methods put domain_man
        // there.
        addSubscription(mApiService.getHomeQuickInshop(account, ls_brand,shopId), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onHomeQuickInshopSuccess(s);
            }
        });
    }

    /**
     * 首页-shopapp 商城详情 : 企业基础信息
     * @param domain_man
     * @param shopId
     */
    public void getHomeQuickshop(String domain_man,String shopId){
        // Base company info for the same shop id that getHomeQuickInshop uses for its statistics.
        addSubscription(mApiService.getHomeQuickshop(domain_man, ls_brand,shopId), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onHomeQuickshopSuccess(s);
            }
        });
    }

    /**
     * 首页-shopapp 商城详情 : 访问店铺
     * @param domain_man
     * @param shopid
     */
    public void getHomeQuickName(String domain_man, String shopid){
        addSubscription(mApiService.getHomeQuickName(domain_man, ls_brand,shopid), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onHomeQuickNameSuccess(s);
            }
        });
    }

    /**
     * 商城商品
     * @param domain_man
     * @param shopId
     * @param keyword
     * @param page
     */
    public void getHomeQuickNoshop(String domain_man, String shopId, String keyword,String page){
        // keyword and page are forwarded as strings without checks; paging depends on the caller
        // passing the next page value.
        addSubscription(mApiService.getHomeQuickNoshop(domain_man, ls_brand,shopId,keyword,page), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                mView.onHomeQuickshopNoSuccess(s);
                Log.i("shopping", "getHomeQuickNoshop: "+s);
            }
        });
    }

    /**
     * 首页-shopapp 商城详情 :
     * @param domain_man
     * @param shopId
     * @param keyword
     */
    public void getHomeQuickUpshop(String domain_man, String shopId, String keyword,String account_man,String mobile_price1,String mobile_price2,String lowest_price1,String lowest_price2,String mobile_qty1
            ,String mobile_qty2,String page,String pagesize,String orderfield,String orderby,String seachtime,String seachtime2){
        // An empty string is inserted between seachtime and seachtime2. The service therefore
        // receives 18 values (16 parameters plus ls_brand and that blank), while
        // getHomeQuickUpshop_pt sends 17.
        addSubscription(mApiService.getHomeQuickUpshop(domain_man, ls_brand,shopId,keyword,account_man,mobile_price1,mobile_price2,lowest_price1,lowest_price2,mobile_qty1,mobile_qty2,page,pagesize,orderfield,orderby,seachtime,"",seachtime2), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String s) {
                Log.i("shopping", "getHomeQuickUpshop: "+s);
                mView.onHomeQuickshopUpSuccess(s);
            }
        });
    }

    /**
     * 首页-shopapp 商城详情 :
     * @param domain_man
     * @param shopId
     * @param keyword
     */
    public void getHomeQuickUpshop_pt(String domain_man, String shopId, String keyword,String account_man,String mobile_price1,String mobile_price2,String lowest_price1,String lowest_price2,String mobile_qty1
            ,String mobile_qty2,String page,String pagesize,String orderfield,String orderby,String seachtime,String seachtime2){
        // Calls a separate service method with the same fields but no blank slot between the two
        // search times.
        addSubscription(mApiService.getHomeQuickUpshop_pt(domain_man, ls_brand,shopId,keyword,account_man,mobile_price1,mobile_price2,lowest_price1,lowest_price2,mobile_qty1,mobile_qty2,page,pagesize,orderfield,orderby,seachtime,seachtime2), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Reports a fixed failure text instead of the exception's message.
                mView.onError("加载失败！");
            }

            @Override
            public void onNext(String s) {
                // Uses the same callback as getHomeQuickUpshop, so the view handles both variants'
                // results in one place.
                mView.onHomeQuickshopUpSuccess(s);
            }
        });
    }
}
