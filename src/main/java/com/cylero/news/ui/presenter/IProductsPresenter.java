/*
 * Sends product-catalogue, quick-bar and cart requests and passes each raw response string,
 * unparsed, to a matching IProductsView callback. Every public method makes one call on the
 * inherited mApiService, usually with the caller's controller plus the inherited ls_brand, and
 * registers it through addSubscription with an anonymous Subscriber<String>. onCompleted is empty
 * in every subscriber, so all work happens in onNext and onError. Category lookups and name search
 * send the throwable's localized message to onError. The quick-bar and cart methods instead send a
 * fixed failure text to onQuickError, and getTypeProduct only logs. The class keeps no state of
 * its own beyond what BasePresenter provides.
 */
package com.cylero.news.ui.presenter;

import android.util.Log;

import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.view.IProductsView;

import rx.Subscriber;

public class IProductsPresenter extends BasePresenter<IProductsView> {
    public IProductsPresenter(IProductsView view) {
        super(view);
    }

    /**
     * 查产品，一级分类
     */
    public void getProductsDialedt(String controller, String type, String chanel_id) {
        Log.i("查产品", "一级分类:" + "channel_id= " + chanel_id);
        // ls_qxdj is run through StrUtils.textToUrlCode_one before it is sent here, while
        // getHomeQuick and getHomeSearchQuick pass ls_qxdj unchanged. The response is delivered to
        // the left-panel callback; the second-level query below reports to the right-panel one.
        addSubscription(mApiService.getProductsDialedt(controller,
                ls_brand, StrUtils.textToUrlCode_one(ls_qxdj), type, chanel_id), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getLocalizedMessage can return null for an exception built without a
                // message, so the view must accept a null text.
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(String products) {
                Log.i("查产品", "一级分类: " + products);
                mView.onProductsDialogLeftSuccess(products);
            }
        });
    }


    /**
     * 查产品，二级分类
     */
    public void getProductsDiaright(String controller, String type, String search, String chanel_id) {
        Log.i("查产品", "二级分类:" + "channel_id= " + chanel_id);
        // Unlike the first-level query, no ls_qxdj value is sent. The caller's search and type
        // strings are forwarded as given.
        addSubscription(mApiService.getProductsDiaright(controller,
                ls_brand, type, search, chanel_id), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(String products) {
                Log.i("查产品", "二级分类: " + products);
                mView.onProductsDialogRightSuccess(products);
            }
        });
    }


    /**
     * 首页快捷-获取所有产品列表
     */
    public void getHomeQuick(String controller, String type, String khid, String page, String pagesize, String is_tg, String token) {
        Log.i("chuishen", "getHomeQuick: "+token);

        // page and pagesize travel as strings exactly as the caller formats them. The response
        // lands in onHomeQuickSuccess, the same callback getHomeSearchQuick uses, so the view
        // cannot tell the two requests apart from the callback alone.
        addSubscription(mApiService.getHomeQuick(controller,
                ls_brand, ls_qxdj, type, khid, page, pagesize, is_tg, token), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is discarded and the view only receives the fixed failure text.
                // The other quick-bar and cart methods in this class handle errors the same way.
                mView.onQuickError("加载失败！");
            }

            @Override
            public void onNext(String products) {
                Log.i("查产品", "列表: " + products);
                mView.onHomeQuickSuccess(products);
            }
        });
    }
    /**
     * 首页快速搜索所有产品列表
     *
     * @param controller
     * @param type
     * @param khid
     * @param search_cs
     * @param token
     */
    public void getHomeSearchQuick(String controller, String type, String khid, String search_cs,
                                   String token) {
        addSubscription(mApiService.getHomeSearchQuick(controller,
                ls_brand, ls_qxdj, type, khid, search_cs, token), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onQuickError("加载失败！");
            }

            @Override
            public void onNext(String products) {
                mView.onHomeQuickSuccess(products);
                Log.i("chuishen", "onNext: "+products);
            }
        });
    }

    /**
     * 快捷栏-获取购物车所有产品
     */
    public void getHomeQuickshop(String controller, String khid) {
        // getHomeQuickshop and getHomeQuickInshop take the same (controller, ls_brand, khid)
        // arguments. They call different service methods and report to different view callbacks,
        // onHomeQuickshopSuccess and onHomeQuickInshopSuccess.
        addSubscription(mApiService.getHomeQuickshop(controller,
                ls_brand, khid), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onQuickError("加载失败！");
            }

            @Override
            public void onNext(String products) {
                mView.onHomeQuickshopSuccess(products);
            }
        });
    }

    /**
     * 添加产品到购物车 快捷栏-赠品加入购物车
     */
    public void getHomeQuickNoshop(String controller, String product_id, String khid, String is_tg) {
        addSubscription(mApiService.getHomeQuickNoshop(controller,
                ls_brand, product_id, khid, is_tg), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onQuickError("加载失败！");
            }

            @Override
            public void onNext(String products) {
                mView.onHomeQuickshopNoSuccess(products);
            }
        });
    }

    /**
     * 保存进购物车
     */
    public void getHomeQuickUpshop(String controller, String id, String khid, String product_id, String product_size, String product_name, String back_amount, String remarks, String bottle_deposit, String zgtys, String href, String product_gg, String is_tg, String zp, String zpid, String is_pc, String pc_num) {
        // Arguments are positional and all strings, so their order must match the service method
        // exactly. A swapped pair would still compile but send the wrong field.
        addSubscription(mApiService.getHomeQuickUpshop(controller,
                ls_brand, id, khid, product_id, product_size, product_name, back_amount, remarks, bottle_deposit, zgtys, href, product_gg, is_tg, zp, zpid, is_pc, pc_num), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onQuickError("加载失败！");
            }

            @Override
            public void onNext(String products) {
                mView.onHomeQuickshopUpSuccess(products);
            }
        });
    }

    /**
     * This variant calls a separate service method that takes no is_tg, but it reports through the
     * same onHomeQuickshopUpSuccess callback as getHomeQuickUpshop.
     */
    public void getHomeQuickUpshop_pt(String controller, String id, String khid, String product_id, String
            product_size, String product_name, String back_amount, String remarks, String bottle_deposit, String
                                              zgtys, String href, String product_gg, String zp, String zpid, String
                                              is_pc, String pc_num) {
        addSubscription(mApiService.getHomeQuickUpshop_pt(controller,
                ls_brand, id, khid, product_id, product_size, product_name, back_amount, remarks, bottle_deposit,
                zgtys, href, product_gg, zp, zpid, is_pc, pc_num), new
                Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onQuickError("加载失败！");
                    }

                    @Override
                    public void onNext(String products) {
                        mView.onHomeQuickshopUpSuccess(products);
                    }
                });
    }

    /**
     * 购物车共用所有产品
     */
    public void getHomeQuickInshop(String controller, String khid) {
        addSubscription(mApiService.getHomeQuickInshop(controller,
                ls_brand, khid), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onQuickError("加载失败！");
            }

            @Override
            public void onNext(String products) {
                mView.onHomeQuickInshopSuccess(products);
            }
        });
    }

    /**
     * 搜索匹配产品
     */
    public void getHomeQuickName(String controller, String search_cs) {
        // Errors from this search go to onError with the exception text, not to onQuickError like
        // the quick-bar methods above.
        addSubscription(mApiService.getHomeQuickName(controller,
                ls_brand, search_cs), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String products) {
                Log.i("chuishen", "onNext: "+products);
                mView.onHomeQuickNameSuccess(products);
            }
        });
    }

    /**
     * 商品换货
     * @param method
     * @param client_num 客户号
     * @param tag
     */
    public void getTypeProduct(String method,String client_num,String tag) {
        // The endpoint is built from URLinterface.URL plus MORETYPE_PRODUCT instead of taking a
        // controller argument. method is sent as the next argument.
        addSubscription(mApiService.getTypeProduct(URLinterface.URL + URLinterface.MORETYPE_PRODUCT, method, client_num,tag), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view is never called, so any loading state the view shows must be
                // cleared elsewhere.
                Log.i("chuishen", "onNext: "+e.toString());
            }

            @Override
            public void onNext(String products) {
                mView.onMoreTypeProduct(products);
                Log.i("chuishen", "onNext: "+products);
            }
        });
    }
}
