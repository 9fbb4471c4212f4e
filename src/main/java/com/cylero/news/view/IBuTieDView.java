/*
 * View callbacks: four success methods and onErr, each receiving a single plain string.
 */
package com.cylero.news.view;

public interface IBuTieDView {
    void onBuTieDingDansuccess(String s);

    void onBuTieQueDingsuccess(String s);

    void onBuTieCheXiaosuccess(String s);

    void onBuTieAmountsuccess(String s);

    void onErr(String s);
}
