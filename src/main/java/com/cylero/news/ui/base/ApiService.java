package com.cylero.news.ui.base;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 接口：第一个参数为完整地址时用 @Url，其余走 URLinterface 的基础地址
 */
public interface ApiService {

    //查询企业经理人
    @FormUrlEncoded
    @POST
    Observable<String> getCheckqyjl(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("domain_man") String domain_man);

    //查询排行
    @FormUrlEncoded
    @POST
    Observable<String> getCheckRank(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("content") String content,
                                    @Field("domain_man") String domain_man, @Field("page") String page, @Field("sort") String sort,
                                    @Field("order_date1") String order_date1, @Field("order_date2") String order_date2);

    //查询米档案
    @FormUrlEncoded
    @POST
    Observable<String> getMiArchives(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("content") String content,
                                     @Field("domain_man") String domain_man, @Field("page") String page, @Field("sortfield") String sortfield,
                                     @Field("bedate1") String bedate1, @Field("bedate2") String bedate2);

    //查询客户排行
    @FormUrlEncoded
    @POST
    Observable<String> getCheckSub(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code,
                                   @Field("content") String content, @Field("page") String page, @Field("domain_man") String domain_man,
                                   @Field("order_date1") String order_date1, @Field("order_date2") String order_date2);

    //查询客户排行/合计
    @FormUrlEncoded
    @POST
    Observable<String> getCheckSum(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("content") String content,
                                   @Field("domain_man") String domain_man, @Field("order_date1") String order_date1,
                                   @Field("order_date2") String order_date2);

    //查询市场收益
    @FormUrlEncoded
    @POST
    Observable<String> getCheckSidy(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("bt_date1") String bt_date1,
                                    @Field("bt_date2") String bt_date2, @Field("agent_code") String agent_code, @Field("sfsf") String sfsf,
                                    @Field("domain_man") String domain_man, @Field("page") String page, @Field("content") String content);

    //查询市场收益分类
    @FormUrlEncoded
    @POST
    Observable<String> getCheckSidyType(@Url String url, @Field("LS.BRAND") String ls_brand);

    //获取验证码
    @FormUrlEncoded
    @POST("work?proname=AS0001")
    Observable<String> getLoginCode(@Field("brand_name") String brand_name, @Field("code") String code, @Field("lxfs") String lxfs,
                                    @Field("template") String template, @Field("product") String product);

    //登录初始化
    @FormUrlEncoded
    @POST("query?proname=AS0002")
    Observable<String> getLoginInit(@Field("lxfs") String lxfs);

    //登录
    @FormUrlEncoded
    @POST
    Observable<String> getLoginAccount(@Url String url, @Field("brand_name") String brand_name, @Field("lxfs") String lxfs,
                                       @Field("password") String password, @Field("login_type") String login_type);

    //验证码登录
    @FormUrlEncoded
    @POST
    Observable<String> getLoginVerification(@Url String url, @Field("brand_name") String brand_name, @Field("lxfs") String lxfs,
                                            @Field("yzm") String yzm, @Field("login_type") String login_type);

    //日期
    @FormUrlEncoded
    @POST
    Observable<String> getLoginDate(@Url String url, @Field("brand_name") String brand_name);

    //记录用户信息
    @FormUrlEncoded
    @POST
    Observable<String> setUserInfo(@Url String url, @Field("action") String action, @Field("lxfs") String lxfs, @Field("model") String model,
                                   @Field("phone_version") String phone_version, @Field("android_version") String android_version,
                                   @Field("token") String token, @Field("agent_code") String agent_code);

    //订单详细信息
    @FormUrlEncoded
    @POST
    Observable<String> getOrderProductInit(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("order_code") String order_code);

    //提交订单
    @FormUrlEncoded
    @POST
    Observable<String> getOrderSub(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("order_code") String order_code,
                                   @Field("exp_name") String exp_name, @Field("htype") String htype, @Field("sht_man") String sht_man,
                                   @Field("sht_tel") String sht_tel, @Field("sht_address") String sht_address, @Field("beizhu") String beizhu,
                                   @Field("prov") String prov, @Field("city") String city, @Field("area") String area,
                                   @Field("action") String action, @Field("bank_id") String bank_id, @Field("lxfs") String lxfs);

    //订单查询
    @FormUrlEncoded
    @POST
    Observable<String> getPayment(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code,
                                  @Field("amount_sts") String amount_sts, @Field("page") String page, @Field("back_date1") String back_date1,
                                  @Field("back_date2") String back_date2, @Field("content") String content, @Field("ordername") String ordername);

    //订单查询类目
    @FormUrlEncoded
    @POST
    Observable<String> getSub(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("action") String action,
                              @Field("agent_code") String agent_code);

    //商品详情
    @FormUrlEncoded
    @POST
    Observable<String> getProductDetial(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("product_id") String product_id);

    //多类型产品
    @FormUrlEncoded
    @POST
    Observable<String> getTypeProduct(@Url String url, @Field("spu_id") String spu_id, @Field("agent_code") String agent_code,
                                      @Field("channel_id") String channel_id);

    //购物车产品数量 / 购物车产品
    @FormUrlEncoded
    @POST
    Observable<String> getHomeQuickInshop(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid);

    //是否已经下单
    @FormUrlEncoded
    @POST
    Observable<String> getHomeQuickshop(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid);

    //搜索匹配产品
    @FormUrlEncoded
    @POST
    Observable<String> getHomeQuickName(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("product_name") String product_name);

    //写下订单
    @FormUrlEncoded
    @POST
    Observable<String> getHomeQuickNoshop(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code,
                                          @Field("cust_name") String cust_name, @Field("action") String action);

    //保存进购物车
    @FormUrlEncoded
    @POST
    Observable<String> getHomeQuickUpshop(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid,
                                          @Field("qyzk") String qyzk, @Field("yhdm") String yhdm, @Field("product_id") String product_id,
                                          @Field("product_num") String product_num, @Field("back_amount") String back_amount,
                                          @Field("agent_code") String agent_code, @Field("product_code") String product_code,
                                          @Field("product_length") String product_length, @Field("product_size") String product_size,
                                          @Field("remarks") String remarks, @Field("action") String action,
                                          @Field("product_price") String product_price, @Field("tejia") String tejia,
                                          @Field("channel_id") String channel_id, @Field("product_width") String product_width);

    //保存进购物车（配套）
    @FormUrlEncoded
    @POST
    Observable<String> getHomeQuickUpshop_pt(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid,
                                             @Field("qyzk") String qyzk, @Field("yhdm") String yhdm, @Field("product_id") String product_id,
                                             @Field("product_num") String product_num, @Field("back_amount") String back_amount,
                                             @Field("agent_code") String agent_code, @Field("product_code") String product_code,
                                             @Field("product_length") String product_length, @Field("product_size") String product_size,
                                             @Field("remarks") String remarks, @Field("action") String action,
                                             @Field("product_price") String product_price, @Field("fit") String fit, @Field("tejia") String tejia);

    //一级分类
    @FormUrlEncoded
    @POST
    Observable<String> getProductsDialedt(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("LS.QXDJ") String ls_qxdj,
                                          @Field("agent_code") String agent_code, @Field("channel_id") String channel_id);

    //二级分类
    @FormUrlEncoded
    @POST
    Observable<String> getProductsDiaright(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("type_code") String type_code,
                                           @Field("agent_code") String agent_code, @Field("channel_id") String channel_id);

    //产品列表
    @FormUrlEncoded
    @POST
    Observable<String> getHomeQuick(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("LS.QXDJ") String ls_qxdj,
                                    @Field("type_code") String type_code, @Field("series_code") String series_code, @Field("page") String page,
                                    @Field("agent_code") String agent_code, @Field("rank_code") String rank_code,
                                    @Field("channel_id") String channel_id);

    //搜索产品列表
    @FormUrlEncoded
    @POST
    Observable<String> getHomeSearchQuick(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("LS.QXDJ") String ls_qxdj,
                                          @Field("content") String content, @Field("page") String page, @Field("agent_code") String agent_code,
                                          @Field("channel_id") String channel_id);

    //付款方式
    @FormUrlEncoded
    @POST
    Observable<String> getSetPayment(@Url String url, @Field("LS.BRAND") String ls_brand);

    //可用金额
    @FormUrlEncoded
    @POST
    Observable<String> getOrderBalance(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code);

    //银联支付
    @FormUrlEncoded
    @POST
    Observable<String> getYSF(@Url String url, @Field("amount") String amount, @Field("is_real") String is_real,
                              @Field("brand_name") String brand_name, @Field("agent_code") String agent_code, @Field("is_cs") String is_cs);

    //修改购物车产品数量
    @FormUrlEncoded
    @POST
    Observable<String> getShopQuickUp(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("product_num") String product_num,
                                      @Field("product_code") String product_code, @Field("product_length") String product_length,
                                      @Field("product_size") String product_size, @Field("is_ewm") String is_ewm,
                                      @Field("remarks") String remarks, @Field("action") String action,
                                      @Field("product_width") String product_width);

    //购物车删除
    @FormUrlEncoded
    @POST
    Observable<String> getShopDel(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("id") String id,
                                  @Field("khid") String khid, @Field("action") String action);

    //代金券优惠
    @FormUrlEncoded
    @POST
    Observable<String> getShopSub(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid,
                                  @Field("action") String action, @Field("lg_type") String lg_type, @Field("sb_type") String sb_type,
                                  @Field("ps_type") String ps_type);

    //购物车查询赠品
    @FormUrlEncoded
    @POST
    Observable<String> getShopGift(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid);

    //条码查产品
    @FormUrlEncoded
    @POST
    Observable<String> getShopEwm(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("product_txm") String product_txm);

    //赠品列表
    @FormUrlEncoded
    @POST
    Observable<String> getGift(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("zslx") String zslx,
                               @Field("lpje") String lpje, @Field("khid") String khid);

    //搜索赠品
    @FormUrlEncoded
    @POST
    Observable<String> getGiftSou(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("zslx") String zslx,
                                  @Field("lpje") String lpje, @Field("khid") String khid, @Field("content") String content);

    //赠品合计
    @FormUrlEncoded
    @POST
    Observable<String> getGiftInit(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid,
                                   @Field("product_id") String product_id, @Field("lpje") String lpje);

    //清空赠品
    @FormUrlEncoded
    @POST
    Observable<String> getGiftNumber(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid,
                                     @Field("action") String action);

    //赠品数量加减
    @FormUrlEncoded
    @POST
    Observable<String> getGiftSum(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid, @Field("sl") String sl,
                                  @Field("remarks") String remarks, @Field("product_id") String product_id, @Field("action") String action);

    //提交赠品
    @FormUrlEncoded
    @POST
    Observable<String> getGiftSub(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid,
                                  @Field("difference") String difference, @Field("action") String action);

    //已选赠品
    @FormUrlEncoded
    @POST
    Observable<String> getGiftYX(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("khid") String khid);

    //变更前信息
    @FormUrlEncoded
    @POST
    Observable<String> getBGList(@Url String url, @Field("LS.BRAND") String ls_brand);

    //提交变更
    @FormUrlEncoded
    @POST
    Observable<String> getBGSub(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code,
                                @Field("action") String action, @Field("domain_man") String domain_man);

    //补贴列表
    @FormUrlEncoded
    @POST
    Observable<String> getBuTieDingDan(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code,
                                       @Field("order_code") String order_code);

    //撤销补贴抵扣
    @FormUrlEncoded
    @POST
    Observable<String> getBuTieCheXiao(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("order_code") String order_code,
                                       @Field("action") String action);

    //补贴金额
    @FormUrlEncoded
    @POST
    Observable<String> getBuTieAmount(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("order_code") String order_code,
                                      @Field("sb_amount") String sb_amount, @Field("order_amount") String order_amount,
                                      @Field("djq_id") String djq_id, @Field("pzh") String pzh, @Field("xs") String xs,
                                      @Field("dq_num") String dq_num, @Field("btbh") String btbh);

    //确定补贴抵扣
    @FormUrlEncoded
    @POST
    Observable<String> getBuTieQueDing(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code,
                                       @Field("order_code") String order_code, @Field("bt_amount") String bt_amount,
                                       @Field("bt_code") String bt_code);

    //确定补贴抵扣（金额由服务器计算）
    @FormUrlEncoded
    @POST
    Observable<String> getBuTieQueDing_new(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code,
                                           @Field("order_code") String order_code, @Field("bt_code") String bt_code);

    //账户余额
    @FormUrlEncoded
    @POST
    Observable<String> getBalanceInit(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code);

    //补贴查询
    @FormUrlEncoded
    @POST
    Observable<String> getBalanceQueck(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("bt_date1") String bt_date1,
                                       @Field("bt_date2") String bt_date2, @Field("agent_code") String agent_code, @Field("sfsf") String sfsf,
                                       @Field("domain_man") String domain_man, @Field("page") String page, @Field("content") String content);

    //核销单列表
    @FormUrlEncoded
    @POST
    Observable<String> getCheckList(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("sort") String sort,
                                    @Field("page") String page, @Field("type_code") String type_code, @Field("series_code") String series_code,
                                    @Field("order_date1") String order_date1, @Field("order_date2") String order_date2,
                                    @Field("content") String content, @Field("domain_man") String domain_man);

    //核销单合计
    @FormUrlEncoded
    @POST
    Observable<String> getCheckBestSum(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("order_date1") String order_date1,
                                       @Field("order_date2") String order_date2, @Field("type_code") String type_code,
                                       @Field("series_code") String series_code, @Field("content") String content,
                                       @Field("domain_man") String domain_man);

    //新闻详情
    @FormUrlEncoded
    @POST
    Observable<String> getNewList(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("newid") String newid);

    //未读通知
    @FormUrlEncoded
    @POST
    Observable<String> getBdNewList(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code);

    //通知已读
    @FormUrlEncoded
    @POST
    Observable<String> getNewYd(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("action") String action,
                                @Field("newid") String newid, @Field("agent_code") String agent_code);

    //首页轮播图
    @FormUrlEncoded
    @POST("query?proname=AS0003")
    Observable<String> getHomeSowing(@Field("product") String product);

    //折扣等用户信息
    @FormUrlEncoded
    @POST("query?proname=AS0004")
    Observable<String> getHomeDiscount(@Field("agent_code") String agent_code);

    //经销商今日数据
    @FormUrlEncoded
    @POST
    Observable<String> getHomeDistributor(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code,
                                          @Field("year") String year, @Field("month") String month);

    //区域经理今日数据
    @FormUrlEncoded
    @POST
    Observable<String> getHomeDay_jj(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("domain_man") String domain_man,
                                     @Field("year") String year, @Field("month") String month);

    //总监、财务今日数据
    @FormUrlEncoded
    @POST
    Observable<String> getHomeDay_zj(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("year") String year,
                                     @Field("month") String month);

    //新闻列表
    @FormUrlEncoded
    @POST
    Observable<String> getNewsList(@Url String url, @Field("LS.BRAND") String ls_brand, @Field("agent_code") String agent_code);

    //提交购买月份
    @FormUrlEncoded
    @POST
    Observable<String> getPay(@Url String url, @Field("lxfs") String lxfs, @Field("month") String month, @Field("uuid") String uuid,
                              @Field("remarks") String remarks);
}
