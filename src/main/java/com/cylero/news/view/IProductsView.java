/*
 * View callbacks: nine result methods, each given one string, plus two separate error methods,
 * onQuickError and onError, so an implementer can report two kinds of failure differently.
 */
package com.cylero.news.view;

public interface IProductsView {
    void onProductsDialogLeftSuccess(String result);

    void onProductsDialogRightSuccess(String result);

    void onHomeQuickSuccess(String result);

    void onHomeQuickshopSuccess(String result);

    void onHomeQuickshopNoSuccess(String result);

    void onHomeQuickshopUpSuccess(String result);

    void onHomeQuickInshopSuccess(String result);

    void onHomeQuickNameSuccess(String result);

    void onMoreTypeProduct(String result);

    void onQuickError(String msg);

    void onError(String error);
}
