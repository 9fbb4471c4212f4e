/*
 * Keeps login details, brand settings and cached response text as strings in the private
 * preference file "tus", one key per value, and returns "" for any key never saved. Every save and
 * read goes through put and get, which reach the file via sp() on each call instead of holding it.
 * Saves use apply(), so the disk write happens in the background, while a read in the same process
 * already sees the new value.
 */
package com.cylero.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息、品牌设置和缓存的接口数据；没有值时为 ""
 */
public class TusSharedPreference {

    private final Context context;

    public TusSharedPreference(Context context) {
        // 取值时才读文件：Activity 的字段初始化时 Context 还没有就绪
        this.context = context;
    }

    /**
     * All keys of this class live in the one file named "tus"; renaming it would leave every value
     * saved earlier unreadable.
     */
    private SharedPreferences sp() {
        return context.getSharedPreferences("tus", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply() updates memory at once and writes to disk later, without reporting a write
        // failure to the caller.
        sp().edit().putString(key, value).apply();
    }

    private String get(String key) {
        // A missing key yields "", so callers can test isEmpty() without a null check.
        return sp().getString(key, "");
    }

    public void saveUsernmae(String username) {
        put("username", username);
    }

    public String getUsername() {
        return get("username");
    }

    public void saveUsernmae_tt(String username) {
        put("username_tt", username);
    }

    public String getUsername_tt() {
        return get("username_tt");
    }

    public void savePassword(String password) {
        put("password", password);
    }

    public String getPassword() {
        return get("password");
    }

    public void saveEnd_date(String endDate) {
        put("end_date", endDate);
    }

    public String getEnd_date() {
        return get("end_date");
    }

    public void saveYxts(String yxts) {
        put("yxts", yxts);
    }

    public String getYxts() {
        return get("yxts");
    }

    /**
     * The value is stored under brand_price, a key that differs from the method name.
     */
    public void savePice(String price) {
        put("brand_price", price);
    }

    public void saveIsCooper(String isCooper) {
        put("iscooper", isCooper);
    }

    /**
     * Stored under brand_name, which getType reads back, so these two methods share the brand name
     * slot.
     */
    public void saveType(String brandName) {
        put("brand_name", brandName);
    }

    public String getType() {
        return get("brand_name");
    }

    public void saveUserData(String userData) {
        put("user_data", userData);
    }

    public String getUserData() {
        return get("user_data");
    }

    /**
     * Kept under brand_url; setImgURL below uses the separate key brand_imageurl.
     */
    public void setURL(String url) {
        put("brand_url", url);
    }

    public void setImgURL(String url) {
        put("brand_imageurl", url);
    }

    public void setBrandLevel(String brandLevel) {
        put("brand_level", brandLevel);
    }

    public String getBrandLevel() {
        return get("brand_level");
    }

    public void setBrand_pay(String brandPay) {
        put("brand_pay", brandPay);
    }

    public String getBrand_pay() {
        return get("brand_pay");
    }

    public void setBrand_fee(String brandFee) {
        put("brand_fee", brandFee);
    }

    public String getBrand_fee() {
        return get("brand_fee");
    }

    public void setPay_type(String payType) {
        put("pay_type", payType);
    }

    public String getPay_type() {
        return get("pay_type");
    }

    public void setInfo(String info) {
        put("info", info);
    }

    public String getInfo() {
        return get("info");
    }

    public void setGiftInfo(String giftInfo) {
        put("gift_info", giftInfo);
    }

    public String getGiftInfo() {
        return get("gift_info");
    }

    /**
     * All search keys are held as one string; any splitting or joining is left to the caller.
     */
    public void saveSearchKey(String keys) {
        put("search_key", keys);
    }

    public String getSearchKey() {
        return get("search_key");
    }
}
