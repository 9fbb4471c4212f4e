/*
 * Holds the server addresses the app calls, as public static strings that are never instantiated.
 * A few fields are full addresses with scheme and host. Most are relative strings made of query or
 * work followed by a proname parameter. The base URL and image base are read and written through
 * static accessors, and ISURL chooses between the stored URL and the MAINNO fallback. URL and
 * Image_URL are initialized by calling their own getters during class loading, so both begin as
 * null.
 */
package com.cylero.news.app;

import com.cylero.news.utils.StrUtils;

/**
 * Every member is static, and every field is public and non-final, so any code can reassign an
 * endpoint at runtime and all later readers see the new value.
 */
public class URLinterface {
    /**
     * A full address with scheme and host, like LunBoTu and SendCode further down. The other
     * endpoint strings here are relative and carry neither.
     */
    public static String AD_URL = "http://backend.example/mob/work";


    /**
     * The fallback base that ISURL returns when its StrUtils check on URL is true.
     */
    public static String MAINNO = "http://backend.example/mob/";//默认地址

    //默认网址
    public static String URL = getURL();
    //图片默认网址
    public static String Image_URL = getImage_URL();

    /**
     * The host root without the mob/ segment that AD_URL and MAINNO include.
     */
    public static String verify_URL_KCC = "http://backend.example/";

    //登录
    public static String LOGON = "work?proname=LOGON";
    //验证码登录
    public static String YZMLOGIN = "work?proname=LOGONSMS";

    //获取客户端系统时间
    public static String TIME = "query?proname=JJ0018";

    //获得根据用户读取权限所有下属用户
    public static String Select = "query?proname=JJ0083";

    //查询摆件商品
    public static String GETANGENT_URL = "query?proname=MJP105";
    //查询 判断是不是已经下单
    public static String ISDOWNOR = "query?proname=MJ0C04";
    //写下订单
    public static String INSERTORDERL = "work?proname=IN0S03";
    //上传
    public static String UPLOADORDER = "work?proname=IN0K07";
    //上传非中山
    public static String UPLOADORDER_PT = "work?proname=IN0K08";
    //搜索产品名称数量
    public static String SHOPNUMBER = "query?proname=MJH156";
    //查询 未支付次数
    public static String NOTPAY = "query?proname=JJ0024";
    //查询 微信小程序分销产品列表
    public static String FENXIAO = "query?proname=JJ0400";
    //查询 预存账户余额表查询
    public static String YU_E = "query?proname=JJ0005";
    //查询 预存账户流水账表查询
    public static String STATEMENTS = "query?proname=JJ0008";
    //快速发货
    public static String Quick_delivery = "query?proname=JJ0001";


    //查询 汇款出纳对单
    public static String huikuandan = "query?proname=JJ0016";
    //查询 汇款出纳对单总计
    public static String huikuandan_sum = "query?proname=JJ0017";
    //查询 产品查询
    public static String PRODUCT = "query?proname=MJP156";

    //上传赠品数量
    public static String UPLOADPREFERENTIAL = "work?proname=IN0S11";
    //查询 赠品数量
    public static String ISGIFT = "query?proname=MJ0041";
    //清空 清空数据上传到服务器
    public static String CLEAR = "work?proname=INWX01";
    //订单查询列表
    public static String ORDERLISTING_URL = "query?proname=MJ0045";
    //结算中心订单列表
    public static String SETTLEMENT_URL = "query?proname=MJ0S90";
    //退货管理列表
    public static String TUIHUOSTING_URL = "query?proname=JJ0304";
    //退货管理结算
    public static String TUIHUOEMENT_URL = "query?proname=JJ0305";

    //上传头像
    public static String HEAD_IMAGE = "work?proname=UE0025";

    //上传修改用户权限
    public static String SubRD = "work?proname=IN0002";
    //提交修改用户资料
    public static String TiJiao_URL = "work?proname=IN0057";
    //新闻列表
    public static String urlNewList = "query?proname=JJ0289";

    //修改密码
    public static String MIMAURL = "work?proname=IN0003";

    //新闻已读
    public static String urlReadNewList = "query?proname=JJ0291";

    /**
     * Holds the same work value as urlBGQGSubMit further down, so the two fields address one
     * procedure.
     */
    public static String urlReadNewListS = "work?proname=IN0059";

    //使用新闻ID查询详情
    public static String urlNewDeailt = "query?proname=JJ0290";
    //上传新闻图片路径
    public static String IMAGESURL = "work?proname=UE0009";

    //获取子产品查询列表
    public static String ProduceXL = "query?proname=JJ0111";

    //获取子产品系列
    public static String ProduceLX = "query?proname=JJ0011";
    //查询补贴累计
    public static String BuTieKou_URL = "query?proname=JJ0004";

    //提交使用补贴抵扣
    public static String BuTieKouQueDing_URL = "work?proname=IN0S15";

    //提交取消使用补贴抵扣
    public static String BuTieKouCheXiao_URL = "work?proname=IN0S15";

    //获取物流方式
    public static String GetWuLiuliu_URL = "query?proname=JJ0112";
    //获取物流查询详细信息
    public static String GetWuLiuNumDetial_URL = "query?proname=JJ0115";

    //获取物流详情
    public static String GetWuLiuDetial_URL = "query?proname=JJ0114";
    //获取物流详情
    public static String GetWuLiuDetial2_URL = "query?proname=JJ0113";

    //查询产品查询列表
    public static String ProduceDetialImg = "query?proname=JJ0054";

    //首页新闻列表
    public static String HomeNewS = "query?proname=MJP112";

    //首页轮播图片列表
    public static String LunBoTu = "http://backend.example/mob/query?proname=JJ0146";

    //查询赠品领取列表
    public static String GIFT_URL = "query?proname=MJ0S20";

    //更新单据状态批量
    public static String UPDATENUMBER_URL = "work?proname=IN0010";

    //查询更换赠品状态列表
    public static String RENEWGIFT_RUL = "query?proname=MJ0046";

    //更换赠品接口
    public static String SUBMITGIFT_URL = "work?proname=IN0S14";
    //更换单个赠品选择列表
    public static String SEATCHGIFT_URL = "query?proname=MJ0S20";

    /**
     * Several other fields also share a value: BuTieKouQueDing_URL and BuTieKouCheXiao_URL,
     * GIFT_URL and SEATCHGIFT_URL, and GetBank and URLBank. Changing one field of a pair leaves
     * the other unchanged.
     */
    public static String ALREADYGIFT_URL = "query?proname=MJ0S65";

    /**
     * A relative query string with no scheme or host. BaoDanJinHuo below it uses the work prefix
     * instead of query.
     */
    public static String AnDanJinHuo = "query?proname=JJ0150";//按单进货
    //提交单据
    public static String BaoDanJinHuo = "work?proname=IN0048";

    //定点供应商进货
    public static String DDGJ_clqd = "query?proname=JJ0145";//定点供应商

    //当前供应商期货限制查询接口
    public static String HomeToday_QYJL = "query?proname=JJ0159";

    //当前经销商代表记录查询接口
    public static String HomeToday_JXS = "query?proname=JJ0160";

    //当前经销商往来账记录查询接口
    public static String HomeToday_ZJ = "query?proname=JJ0162";

    //提示经销商违反期货提货限制接口
    public static String TiShi_QYJL = "query?proname=JJ0161";

    //获取资金接口
    public static String TiShi_ZJ = "query?proname=JJ0163";

    //查询根据1级省份ID查询签约经销商
    public static String GetQYJL = "query?proname=JJ0165";

    //查询省份接口
    public static String GetShengFen = "query?proname=JJ0164";

    //查询可用账户资金接口
    public static String GetQHCX = "query?proname=JJ0166";

    //经销商催单接口
    public static String CuiDan = "work?proname=IN0050";

    //获取待确认汇款单
    public static String DaiQueRen = "query?proname=JJ0167";

    //获取已确认汇款单
    public static String YiQueRen = "query?proname=JJ0168";

    //获取 (待确认,已确认)总金额
    public static String ZongJi_HKQR = "query?proname=JJ0169";

    //提交汇款单
    public static String QueRen_HKQR = "work?proname=IN0004";

    //获取银行列表
    public static String GetBank = "query?proname=JJ0019";

    //查询销量数据接口
    public static String ChaXiaoLiang = "query?proname=JJ0170";

    //查询销量数据合计数据接口
    public static String XiaoLiangHeJi = "query?proname=JJ0171";

    //查询汇款单合计数据接口
    public static String ChaHuiKuangZongJi = "query?proname=JJ0172";

    //查询保单数据接口
    public static String ChaBaoDan = "query?proname=JJ0173";
   //查询保单数据合计数据接口
    public static String ChaBaoDanZongJi = "query?proname=JJ0174";
    //短信验证码
    public static String SendCode = "http://backend.example/mob/work?proname=DX0001";
    //补贴核销单号
    public static String ChaXingHao = "query?proname=JJ0197";
    //补贴类型
    public static String URLButieType = "query?proname=JJ0196";
    //补贴查询页面获取数据
    public static String URLChaBuTie = "query?proname=JJ0194";
    //补贴查询页面获取所有数据
    public static String uRLChaBuTieAll = "query?proname=JJ0195";
    //单笔补贴查询页面获取数据
    public static String URLChaXingHaoDetial = "query?proname=JJ0198";
    //核销单合计查询
    public static String uRLChaXingHaoAll = "query?proname=JJ0204";
   //银行
    public static String URLBank = "query?proname=JJ0019";
   //先进后开单产品查询
    public static String URL_XJHKD_OrderCode = "query?proname=JJ0203";
    //获取门店档案数据
    public static String urlMenDianDangAn = "query?proname=JJ0207";
    //获取门店档案详情数据
    public static String urlMenDianDangAnXiangQing = "query?proname=JJ0208";
    //获取业务轨迹列表
    public static String TRACELOG_URL = "query?proname=JJ0055";
    //上传业务轨迹
    public static String UPLOADTRACELOG_URL = "work?proname=IN0015";

    //获取门店基本信息
    public static String urlMDDA_jb = "query?proname=JJ0209";

    //变更前信息获取
    public static String urlBGQG = "query?proname=JJ0215";
    //提交
    public static String urlBGQGSubMit = "work?proname=IN0059";
    //获取待签收单
    public static String urlAPDDetial = "query?proname=JJ0242";
    //提交门店信息
    public static String urlSubMitShopData = "work?proname=IN0011";

    //提交门店照片
    public static String urlShopImgSubMit = "work?proname=UE0021";

    //获取门店照片
    public static String urlShopImg = "query?proname=JJ0259";

    //获取道易管理数据
    public static String urlGetorderData = "query?proname=JJ0261";

    //提交道易管理数据
    public static String urlSubMitorderData = "work?proname=IN0074";

    //获取可设置金额
    public static String urlGet_Set_amount = "query?proname=JJ0287";
    //查询物流
    public static String KUDINIAO_WULIU_API = "query?proname=KD000";
    //多类型产品
    public static String MORETYPE_PRODUCT = "query?proname=JJK001";
    //编辑收货地址
    public static String EDIT_ADDRESS = "work?proname=IN0201";
    //获取收货地址列表
    public static String GET_ADDRESS_LIST = "query?proname=JJ0402";

    /**
     * URL is initialized by calling this getter while URL still holds its default null. URL
     * therefore starts null, and this method returns null until setURL assigns a value.
     */
    public static String getURL() {
        return URL;
    }

    /**
     * Replaces the base for every later reader. The string is stored exactly as given, with no
     * check.
     */
    public static void setURL(String URL) {
        URLinterface.URL = URL;
    }

    /**
     * Returns MAINNO when StrUtils.isString(URL) is true, and the stored URL otherwise. For the
     * initial null URL, the result is decided by how isString treats null.
     */
    public static String ISURL() {
        if (StrUtils.isString(URL)) {
            return MAINNO;
        }
        return URL;
    }

    /**
     * Follows the same pattern as getURL: Image_URL starts null and stays null until setImage_URL
     * runs. No fallback method like ISURL exists for it.
     */
    public static String getImage_URL() {
        return Image_URL;
    }

    /**
     * Overwrites the shared image base for every reader. Nothing here checks or normalizes the
     * value.
     */
    public static void setImage_URL(String image_URL) {
        Image_URL = image_URL;
    }
}
