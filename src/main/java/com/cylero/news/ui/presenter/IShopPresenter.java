/*
 * Drives the shopping-cart screen. Most methods send one request through mApiService and forward
 * the raw response string to an IShopView callback; failures go to onError. getShopInitSuccess
 * does more: it decodes the cart listing with Gson into ShopRows and checks each ShopBean in
 * place. One check is that a PACK item's quantity is a multiple of its pack size, the other that
 * the quantity reaches its minimum order amount. Items that fail a check are collected into a
 * second list, and all items' back_amount values are summed. The full list, the failing list and
 * the total reach the view in one onShopInitSuccess call.
 */
package com.cylero.news.ui.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.cylero.news.model.bean.ShopBean;
import com.cylero.news.model.rows.ShopRows;
import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.utils.ListUtils;
import com.cylero.news.view.IShopView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class IShopPresenter extends BasePresenter<IShopView> {
    public IShopPresenter(IShopView view) {
        super(view);
    }

    public void getShopInitSuccess(String khid, String token) {
        addSubscription(mApiService.getHomeQuickInshop(khid, ls_brand, token), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String logins) {
                // The literal "neterror" is passed on as a flag with null lists and a zero total.
                if (logins.equals("neterror")) {
                    mView.onShopInitSuccess("neterror", null, null, 0.0);
                } else if (logins.contains("[]")) {
                    // contains matches "[]" anywhere in the text, not only a whole-body empty
                    // array, and any such response is reported as an empty cart.
                    mView.onShopInitSuccess("[]", null, null, 0.0);
                } else {
                    Gson gson = new Gson();
                    ShopRows shopRows = gson.fromJson(logins, ShopRows.class);
                    List<ShopBean> shopBeanList = new ArrayList<>();
                    shopBeanList.addAll(shopRows.getRows());
                    if (!ListUtils.isEmpty(shopBeanList)) {
                        List<ShopBean> list_error = new ArrayList<>();
                        // zdqdl is declared outside the loop but reassigned on every pass. It
                        // takes the item's getZdqdl value, or "0" when reading it throws, so no
                        // value carries over between items.
                        String zdqdl = "0";
                        double yingshouAllPrice = 0.0;
                        for (int i = 0; i < shopBeanList.size(); i++) {
                            try {
                                zdqdl = shopBeanList.get(i).getZdqdl();
                            } catch (Exception e) {
                                zdqdl = "0";
                            }

                            boolean num_right = true;
                            try {
                                ShopBean shopBean = shopBeanList.get(i);
                                // A getPcs_dj of null throws here and lands in the catch below.
                                // Example: pcs_dj "PACK", pack_num "6", back_num 14 gives 14 % 6 =
                                // 2, so the item gets the multiple-of-6 reason, isRightNum "no",
                                // and num_right false. A back_num of 12 passes.
                                if (shopBean.getPcs_dj().equals("PACK")) {
                                    if (shopBean.getBack_num() % Integer.parseInt(shopBean.getPack_num()) != 0) {
                                        shopBean.setReasonNum("第" + (i + 1) + "条产品数量应该是" + shopBean
                                                .getPack_num() + "的倍数，请重新输入！");
                                        shopBean.setIsRightNum("no");
                                        num_right = false;
                                    } else {
                                        shopBean.setReasonNum("");
                                        shopBean.setIsRightNum("yes");
                                    }
                                } else {
                                    shopBean.setReasonNum("");
                                    shopBean.setIsRightNum("yes");
                                }
                            } catch (Exception e0) {
                                // The conversion error is only marked on the item; it does not go into the error list
                                shopBeanList.get(i).setReasonNum("第" + (i + 1) + "条产品数量类型转换错误");
                                shopBeanList.get(i).setReasonNum("第" + (i + 1) + "条产品数量类型转换错误");
                                shopBeanList.get(i).setIsRightNum("no");
                            }

                            boolean zdqdl_right = true;
                            try {
                                // A null or "0" minimum means the item has no minimum order amount
                                // and always passes this check.
                                if (zdqdl == null || zdqdl.equals("0")) {
                                    shopBeanList.get(i).setReasonZDQD("");
                                    shopBeanList.get(i).setIsRightZDQD("yes");
                                } else {
                                    // Example: zdqdl "10" and back_num 8 give 8 < 10, so the item
                                    // is marked "no" with the minimum-order reason. A back_num of
                                    // 10 passes because the comparison is strict.
                                    if (shopBeanList.get(i).getBack_num() < Integer.parseInt(zdqdl)) {
                                        shopBeanList.get(i).setReasonZDQD("第" + (i + 1) + "条产品数量应该不能低于该产品的最低起订量:" + zdqdl + "，请重新输入！");
                                        shopBeanList.get(i).setIsRightZDQD("no");
                                        zdqdl_right = false;
                                    } else {
                                        shopBeanList.get(i).setReasonZDQD("");
                                        shopBeanList.get(i).setIsRightZDQD("yes");
                                        zdqdl_right = true;
                                    }
                                }
                            } catch (Exception e) {
                                // The conversion error is only marked on the item; it does not go into the error list
                                shopBeanList.get(i).setReasonZDQD("第" + (i + 1) + "条产品最低起订量类型转换错误");
                                shopBeanList.get(i).setIsRightZDQD("no");
                            }
                            // An item that fails both checks is still added only once.
                            if (!num_right || !zdqdl_right) {
                                list_error.add(shopBeanList.get(i));
                            }
                            // The total includes every item, those that failed a check as well as
                            // those that passed.
                            yingshouAllPrice = yingshouAllPrice + shopBeanList.get(i).getBack_amount();
                        }
                        // An empty-string flag tells the view the lists are real data. The else
                        // branch below keeps that flag for a parsed but empty rows list, with null
                        // lists and a zero total.
                        mView.onShopInitSuccess("", shopBeanList, list_error, yingshouAllPrice);

                    } else {
                        mView.onShopInitSuccess("", null, null, 0.0);
                    }
                }
            }
        });
    }

    /**
     * 快捷栏-获取购物车所有产品
     */
    public void getHomeQuickshop(String khid, String token) {
        addSubscription(mApiService.getHomeQuickshop(khid, ls_brand, token), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String products) {
                mView.onHomeQuickshopSuccess(products);
            }
        });
    }


    /**
     * 快捷栏-删除无用产品
     */
    public void getHomeQuickNoshop(String controller, String khid, String token, String type) {
        // The caller's controller, then ls_brand, khid, token and type are forwarded in this
        // order.
        addSubscription(mApiService.getHomeQuickNoshop(controller,
                ls_brand, khid, token, type), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String products) {
                mView.onHomeQuickshopNoSuccess(products);
            }
        });
    }

    /**
     * 修改购物车产品数量
     */
    public void getShopQuickUpshop(String controller, String khid, String back_amount, String remarks, String
            product_size, String product_id, String bottle_deposit, String zdqdl, String zgtys) {
        Log.i("chuishen", "修改购物车数量:product_size= " + product_size);
        // The response goes to onHomeQuickshopUpSuccess, the same callback as getHomeQuickUpshop,
        // so the view handles a quantity change and a save in one place.
        addSubscription(mApiService.getShopQuickUp(controller,
                ls_brand, khid, back_amount, remarks, product_size, product_id, bottle_deposit, zdqdl, zgtys),
                new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String products) {
                mView.onHomeQuickshopUpSuccess(products);
            }
        });
    }

    /**
     * 保存进购物车
     */
    public void getHomeQuickUpshop(String controller, String id, String khid, String product_id, String product_size,
                                   String product_name, String back_amount, String remarks, String bottle_deposit,
                                   String zgtys, String href, String product_gg,
                                   String is_tg, String zp, String zpid, String pc_num) {

        // The empty string sits where IProductsPresenter.getHomeQuickUpshop passes its is_pc
        // argument, since this method takes no is_pc.
        addSubscription(mApiService.getHomeQuickUpshop(controller,
                ls_brand, id, khid, product_id, product_size, product_name, back_amount, remarks, bottle_deposit,
                zgtys, href, product_gg, is_tg, zp, zpid, "", pc_num), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other methods here, the exception text is dropped and onError
                // receives a fixed failure message.
                mView.onError("加载失败！");
            }

            @Override
            public void onNext(String products) {
                mView.onHomeQuickshopUpSuccess(products);
            }
        });
    }

    /**
     * 购物车-赠品删除
     */
    public void getShopDel(String controller, String id, String khid, String token) {
        addSubscription(mApiService.getShopDel(controller,
                ls_brand, id, khid, token), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String products) {
                mView.onShopDelSuccess(products);
            }
        });
    }

    /**
     * 购物车-确认使用代金券优惠
     */
    public void getShopSub(String controller, String khid, String id, String jine, String type, String token) {
        addSubscription(mApiService.getShopSub(controller,
                ls_brand, khid, id, jine, type, token), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String products) {
                mView.onShopSubSuccess(products);
            }
        });
    }

    /**
     * 购物车查询赠品
     */
    public void getShopGift(String controller, String khid) {
        addSubscription(mApiService.getShopGift(controller,
                ls_brand, khid), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String products) {
                mView.onShopGiftSuccess(products);
            }
        });
    }

    /**
     * 获取关联的条码为产品
     */
    public void getShopEwm(String controller, String product_txm) {
        // The scanned barcode is logged at error level before the lookup request is sent.
        Log.e("cylero","参数：product_txm:"+product_txm);
        addSubscription(mApiService.getShopEwm(controller,
                ls_brand, product_txm), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String products) {
                mView.onShopEwmSuccess(products);
            }
        });
    }
}
