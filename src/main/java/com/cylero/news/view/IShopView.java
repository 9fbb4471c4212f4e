/*
 * View callbacks; onShopInitSuccess receives the raw result together with two ShopBean lists and a
 * boxed Double, which implementers should allow to be null, while the other seven methods get one
 * string each.
 */
package com.cylero.news.view;

import com.cylero.news.model.bean.ShopBean;
import java.util.List;

public interface IShopView {
    void onShopInitSuccess(String result, List<ShopBean> rows, List<ShopBean> errorRows, Double money);

    void onHomeQuickshopSuccess(String data);

    void onHomeQuickshopNoSuccess(String data);

    void onHomeQuickshopUpSuccess(String data);

    void onShopDelSuccess(String data);

    void onShopSubSuccess(String data);

    void onShopGiftSuccess(String data);

    void onShopEwmSuccess(String data);

    void onError(String error);
}
