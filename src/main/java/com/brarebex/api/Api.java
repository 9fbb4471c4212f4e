package com.brarebex.api;

import com.cylero.news.app.URLinterface;

/**
 * 接口地址，拼在 URLinterface.getURL() 之后："query?" 查询，"work?" 提交
 */
public final class Api {

    //首页菜单
    public static final String GET_ADH_MENU = "query?proname=JJ0601";
    //热销产品
    public static final String GET_PRODUCT_MOST = "query?proname=JJ0602";
    //最近买过的产品
    public static final String GET_PRODUCT_SOON = "query?proname=JJ0603";
    //活动列表
    public static final String GET_HUODONG_LIST = "query?proname=JJ0604";
    //代金券、积分、余额
    public static final String GET_USE_DJQ_INFO = "query?proname=JJ0605";
    //各状态订单数量
    public static final String GET_ORDER_NUM = "query?proname=JJ0606";
    //产品详情
    public static final String GET_PRODUCT_DETIAL = "query?proname=JJ0607";
    //工程订单加材料
    public static final String ORDER_ADD_CAILIAO = "work?proname=IN0601";

    //物流列表
    public static final String GET_WULIU_LIST = "query?proname=JJ0608";
    //装箱明细
    public static final String GET_ZHUANGXIANG_MX = "query?proname=JJ0609";
    //滞销产品
    public static final String GET_UNSALABLE_LIST = "query?proname=JJ0610";
    //未下单客户
    public static final String GET_NOPLACED_LIST = "query?proname=JJ0611";
    //回款排行
    public static final String GET_HUIKUAN_PH = "query?proname=JJ0612";
    //订单汇总
    public static final String GET_ORDER_HZ = "query?proname=JJ0613";
    //上传销售小票
    public static final String SET_XIAOPIAO_IMG = "work?proname=IN0602";

    //待发货确认订单
    public static final String GET_ORDER_FHQR = "query?proname=JJ0614";
    //物流公司
    public static final String GET_WULIU_NAME_LIST = "query?proname=JJ0615";
    //生成托运单号
    public static final String GET_TUOYUN_CODE = "query?proname=JJ0616";
    //发货确认
    public static final String SET_ORDER_FHQR = "work?proname=IN0603";

    //工程详情
    public static final String GET_GONGCHENG_DETAILS = "query?proname=JJ0617";
    //工程购买方
    public static final String GET_ORDER_GMF = "query?proname=JJ0618";
    //工程标签
    public static final String GET_ORDER_TAG = "query?proname=JJ0619";
    //跟单记录
    public static final String GET_GENDAN_LIST = "query?proname=JJ0620";
    //工程费用汇总
    public static final String ORDER_FEE_AMOUNT_API = "query?proname=JJ0621";
    //工程回款
    public static final String HUIKUAN_LIST = "query?proname=JJ0622";
    //工程收款
    public static final String GET_SHOUKUAN = "query?proname=JJ0623";
    //工程材料
    public static final String GET_ORDER_CAILIAO = "query?proname=JJ0624";
    //工程发货订单
    public static final String GET_PROJECT_ORDER = "query?proname=JJ0625";
    //工程附件
    public static final String GET_FILES_LIST = "query?proname=JJ0626";
    //区域经理
    public static final String GET_QUYU_MAN = "query?proname=JJ0627";
    //工程地址
    public static final String GET_PROJECT_ADDRESS = "query?proname=JJ0628";
    //查重名、相似工程
    public static final String CHECK_PROJECT_SHENHE = "query?proname=JJ0629";
    //修改合同金额
    public static final String UPDATE_HETONG_API = "work?proname=IN0604";
    //中标（业务员）
    public static final String UPDATE_YWY = "work?proname=IN0605";
    //删除工程
    public static final String DELETE_ORDER = "work?proname=IN0606";
    //完结工程
    public static final String WANJIE_ORDER = "work?proname=IN0607";
    //提交工程
    public static final String SET_ORDER = "work?proname=IN0608";
    //打回工程
    public static final String DAHUI_ORDER = "work?proname=IN0609";
    //公示工程
    public static final String GONGSHI_ORDER = "work?proname=IN0610";
    //修改质保
    public static final String UPDATE_ZHIBAO_API = "work?proname=IN0611";
    //修改备注
    public static final String ORDER_MODIFT_MODEL_API = "work?proname=IN0612";
    //修改材料价格
    public static final String XIUGAI_JIAGE = "work?proname=IN0613";
    //工程地址增删改
    public static final String PROJECT_ADDRESS = "work?proname=IN0614";
    //写跟单
    public static final String ADD_GENDAN = "work?proname=IN0660";
    //可选标签
    public static final String GET_TAG_LIST = "query?proname=JJ0660";
    //贴标签（工程的标签换成所选的）
    public static final String SET_ORDER_TAG = "work?proname=IN0661";
    //修改工程（报备草稿）
    public static final String UPDATE_PROJECT = "work?proname=IN0662";
    //附件详情
    public static final String GET_FILE_DETAILS = "query?proname=JJ0661";
    //上传工程附件（拼在图片服务器 URLinterface.getImage_URL() 之后）
    public static final String ADD_FILE = "work?proname=UE0602";

    //保养（清洗）单列表
    public static final String GET_BYLIST = "query?proname=JJ0630";
    //维修单列表
    public static final String GET_WXLIST = "query?proname=JJ0631";
    //被驳回的安装单
    public static final String GET_AZ_LIST = "query?proname=JJ0632";
    //补贴明细
    public static final String GET_BUTOIE_XQ = "query?proname=JJ0633";
    //本店服务经理
    public static final String GET_AGENT_FWJL = "query?proname=JJ0634";
    //全部服务经理
    public static final String GET_FWJL = "query?proname=JJ0635";
    //本店分销商
    public static final String GET_FENXIAO_AGENT = "query?proname=JJ0636";
    //全部分销商
    public static final String GET_FENXIAO_AGENT_LIST = "query?proname=JJ0637";
    //新服务单号
    public static final String GET_ORDER_CODE = "query?proname=JJ0638";
    //服务单配件
    public static final String GET_ORDER_PeiJIAN = "query?proname=JJ0639";
    //零售商名称
    public static final String GET_LINGSHOU_AGERNTNAME = "query?proname=JJ0640";
    //员工列表
    public static final String GET_STAFF_LIST = "query?proname=JJ0641";
    //服务单详情
    public static final String GET_ORDER = "query?proname=JJ0642";
    //故障类型一级
    public static final String GET_GUZHANG_ONE = "query?proname=JJ0643";
    //故障类型二级
    public static final String GET_GUZHANG_TWO = "query?proname=JJ0644";
    //提交安装单
    public static final String SET_AZ_ORDER = "work?proname=IN0615";
    //删除服务单配件
    public static final String ADD_PEIJIANM = "work?proname=IN0616";
    //提交清洗结果
    public static final String SET_QINGXI = "work?proname=IN0617";
    //维修接单
    public static final String WEIXIU_JIEDAN = "work?proname=IN0618";
    //按条码查产品
    public static final String GET_CODE = "query?proname=JJ0645";
    //可用配件
    public static final String GET_PEIJIAN_LIST = "query?proname=JJ0646";
    //安装量（按门店）
    public static final String GET_AZL_AGENT_LIST = "query?proname=JJ0647";

    //上传服务单照片（完整地址，与其他上传一样走图片服务器）
    public static String SET_IMAGE = URLinterface.getImage_URL() + "work?proname=UE0601";
}
