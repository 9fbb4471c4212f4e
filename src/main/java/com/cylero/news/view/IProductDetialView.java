/*
 * View callbacks: seven success methods taking one string and onError; several signatures are
 * identical to ones in IProductsView and IShopView, though the types are unrelated.
 */
package com.cylero.news.view;

public interface IProductDetialView {
    void onProductDetialSuccess(String s);

    void onMoreTypeProduct(String s);

    void onHomeQuickInshopSuccess(String s);

    void onHomeQuickshopSuccess(String s);

    void onHomeQuickNameSuccess(String s);

    void onHomeQuickshopNoSuccess(String s);

    void onHomeQuickshopUpSuccess(String s);

    void onError(String error);
}
