/*
 * Holds one product line as a plain JavaBean with getters and setters only, with no Parcelable,
 * toString or other behaviour of its own. Its fields mix boxed Double (square_num, zk), primitive
 * double and int, and strings, so an unset value reads as null for the boxed and string fields but
 * as 0 or 0.0 for the primitives. Five getters turn a null string into "", and four setters return
 * this for chaining while the rest are void.
 */
package com.cylero.news.model.bean;

//产品
public class ShopBean {
    /**
     * Boxed, so it can be null. Unboxing it, e.g. double d = bean.getSquare_num(), throws
     * NullPointerException when it was never set.
     */
    private Double square_num;
    private String reven_num;
    private String product_num;

    /**
     * Placed above its field declaration, which Java allows anywhere in the class body. It returns
     * "" when iswith is null.
     */
    public String getIswith() {
        return iswith == null ? "" : iswith;
    }

    public void setIswith(String iswith) {
        this.iswith = iswith;
    }

    private String iswith;
    private String id;
    private String series_code;
    private String ware_code;
    private String store_no;
    private String ticket_num;
    private String check_num;
    private String pack_nums;
    private String cal_num;
    /**
     * Boxed Double like square_num: null until set, and auto-unboxing a null value throws
     * NullPointerException.
     */
    private Double zk;

    private String back_reason;
    private String iszx;
    /**
     * These primitive doubles default to 0.0, so an unset price or amount reads as zero rather
     * than null.
     */
    private double product_price;
    private double disaccount_price;
    private double type_agent;
    private double fact_amount;
    private double back_num;
    private double back_amount;
    //单价
    private String pcs_dj;
    private String pxh;//排序号
    private String product_image;
    private String product_info;
    private String product_id;
    private String product_code;
    private String product_mj;
    private String product_untl;
    private String series_name;
    private String product_size;
    private String product_color;
    private String product_name;
    private String product_width;
    private String zdqdl;
    private String pack_num;
    private String pack_memo;
    private String cx_type;
    private String fit_type;//搭配来源
    /**
     * Primitive int defaulting to 0, unlike the string product_num and pack_num fields, which
     * default to null.
     */
    private int store_num;
    private String price_type;//价格类别


    public String getProduct_width() {
        return product_width;
    }

    public void setProduct_width(String product_width) {
        this.product_width = product_width;
    }

    /**
     * Returns the box itself, possibly null; callers that need a number must check for null before
     * unboxing.
     */
    public Double getZk() {
        return zk;
    }

    public void setZk(Double zk) {
        this.zk = zk;
    }


    /**
     * Primitive int, so fractional counts cannot be stored here, whereas back_num is a double.
     */
    private int reved_num;

    private String back_code;

    private String type_ls;
    private String complete_date;

    private String isRightZDQD;
    private String reasonZDQD;
    private String isRightNum;
    private String reasonNum;

    /**
     * Being an int, it reads as 0 when never set, the same as a real zero difference.
     */
    private int dif_num;//差异数量
    private String isalter;
    private String sj_back_id;
    private String back_type;
    private String fact_num;


    /**
     * Maps null to "", so a fresh bean yields an empty string here rather than null.
     */
    public String getCal_num() {
        return cal_num == null ? "" : cal_num;
    }

    public void setCal_num(String cal_num) {
        this.cal_num = cal_num;
    }

    public String getFit_type() {
        return fit_type == null ? "" : fit_type;
    }

    /**
     * Returns this so calls chain, e.g. bean.setFit_type(a).setCx_type(b).setIsalter(c).
     */
    public ShopBean setFit_type(String fit_type) {
        this.fit_type = fit_type;
        return this;
    }

    /**
     * Returns the raw field without null conversion, even though its setter is fluent.
     */
    public String getSj_back_id() {
        return sj_back_id;
    }

    public ShopBean setSj_back_id(String sj_back_id) {
        this.sj_back_id = sj_back_id;
        return this;
    }

    /**
     * Null becomes "", matching getCx_type and getFit_type.
     */
    public String getIsalter() {
        return isalter == null ? "" : isalter;
    }

    public ShopBean setIsalter(String isalter) {
        this.isalter = isalter;
        return this;
    }

    /**
     * May return null; see the note on the square_num field about unboxing.
     */
    public Double getSquare_num() {
        return square_num;
    }

    public void setSquare_num(Double square_num) {
        this.square_num = square_num;
    }

    /**
     * A string, so any numeric use needs parsing by the caller, and a null value must be handled
     * first.
     */
    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getIszx() {
        return iszx;
    }

    public void setIszx(String iszx) {
        this.iszx = iszx;
    }

    /**
     * Returns "" for a null cx_type, so string comparisons on the result need no null check.
     */
    public String getCx_type() {
        return cx_type == null ? "" : cx_type;
    }

    public ShopBean setCx_type(String cx_type) {
        this.cx_type = cx_type;
        return this;
    }

    public String getFact_num() {
        return fact_num;
    }

    public void setFact_num(String fact_num) {
        this.fact_num = fact_num;
    }

    public String getPcs_dj() {
        return pcs_dj;
    }

    public void setPcs_dj(String pcs_dj) {
        this.pcs_dj = pcs_dj;
    }

    public String getTicket_num() {
        return ticket_num;
    }

    public void setTicket_num(String ticket_num) {
        this.ticket_num = ticket_num;
    }


    public String getPack_nums() {
        return pack_nums;
    }

    public void setPack_nums(String pack_nums) {
        this.pack_nums = pack_nums;
    }

    public String getWare_code() {
        return ware_code;
    }

    public void setWare_code(String ware_code) {
        this.ware_code = ware_code;
    }

    public String getStore_no() {
        return store_no;
    }

    public void setStore_no(String store_no) {
        this.store_no = store_no;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getBack_type() {
        return back_type;
    }

    public void setBack_type(String back_type) {
        this.back_type = back_type;
    }

    public String getBack_code() {
        return back_code;
    }

    public void setBack_code(String back_code) {
        this.back_code = back_code;
    }

    public String getCheck_num() {
        return check_num;
    }

    public void setCheck_num(String check_num) {
        this.check_num = check_num;
    }

    public String getType_ls() {
        return type_ls;
    }

    public void setType_ls(String type_ls) {
        this.type_ls = type_ls;
    }

    public String getProduct_info() {
        return product_info;
    }

    public void setProduct_info(String product_info) {
        this.product_info = product_info;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getReven_num() {
        return reven_num;
    }

    public void setReven_num(String reven_num) {
        this.reven_num = reven_num;
    }

    public String getProduct_mj() {
        return product_mj;
    }

    public void setProduct_mj(String product_mj) {
        this.product_mj = product_mj;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public double getFact_amount() {
        return fact_amount;
    }

    public void setFact_amount(double fact_amount) {
        this.fact_amount = fact_amount;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getProduct_untl() {
        return product_untl;
    }

    public void setProduct_untl(String product_untl) {
        this.product_untl = product_untl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getType_agent() {
        return type_agent;
    }

    public void setType_agent(double type_agent) {
        this.type_agent = type_agent;
    }

    /**
     * Stored as double, so fractional return quantities are possible, unlike reved_num and
     * dif_num.
     */
    public double getBack_num() {
        return back_num;
    }

    public void setBack_num(double back_num) {
        this.back_num = back_num;
    }

    public String getPack_num() {
        return pack_num;
    }

    public void setPack_num(String pack_num) {
        this.pack_num = pack_num;
    }

    public String getPxh() {
        return pxh;
    }

    public void setPxh(String pxh) {
        this.pxh = pxh;
    }

    public String getProduct_size() {
        return product_size;
    }

    public void setProduct_size(String product_size) {
        this.product_size = product_size;
    }

    public String getZdqdl() {
        return zdqdl;
    }

    public void setZdqdl(String zdqdl) {
        this.zdqdl = zdqdl;
    }

    public String getProduct_color() {
        return product_color;
    }

    public void setProduct_color(String product_color) {
        this.product_color = product_color;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * Reads 0 until setDif_num is called.
     */
    public int getDif_num() {
        return dif_num;
    }

    public void setDif_num(int dif_num) {
        this.dif_num = dif_num;
    }

    public double getBack_amount() {
        return back_amount;
    }

    public void setBack_amount(double back_amount) {
        this.back_amount = back_amount;
    }


    public String getReasonNum() {
        return reasonNum;
    }

    public void setReasonNum(String reasonNum) {
        this.reasonNum = reasonNum;
    }

    public String getReasonZDQD() {
        return reasonZDQD;
    }

    public void setReasonZDQD(String reasonZDQD) {
        this.reasonZDQD = reasonZDQD;
    }

    public String getIsRightNum() {
        return isRightNum;
    }

    public void setIsRightNum(String isRightNum) {
        this.isRightNum = isRightNum;
    }

    public String getIsRightZDQD() {
        return isRightZDQD;
    }

    public void setIsRightZDQD(String isRightZDQD) {
        this.isRightZDQD = isRightZDQD;
    }


    public String getPack_memo() {
        return pack_memo;
    }

    public void setPack_memo(String pack_memo) {
        this.pack_memo = pack_memo;
    }

    public String getSeries_code() {
        return series_code;
    }

    public void setSeries_code(String series_code) {
        this.series_code = series_code;
    }

    public String getBack_reason() {
        return back_reason;
    }

    public void setBack_reason(String back_reason) {
        this.back_reason = back_reason;
    }

    /**
     * Reads 0 until set, since the field is a primitive int.
     */
    public int getStore_num() {
        return store_num;
    }

    public void setStore_num(int store_num) {
        this.store_num = store_num;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    /**
     * Reads 0.0 until set.
     */
    public double getDisaccount_price() {
        return disaccount_price;
    }

    public void setDisaccount_price(double disaccount_price) {
        this.disaccount_price = disaccount_price;
    }


    /**
     * Reads 0 until setReved_num is called; as an int it holds only whole counts.
     */
    public int getReved_num() {
        return reved_num;
    }

    public void setReved_num(int reved_num) {
        this.reved_num = reved_num;
    }


}
