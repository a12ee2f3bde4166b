/*
 * Collects every server endpoint URL the app calls. Most point at the portal host's request.action
 * paths, and many constants hold the identical URL; the request parameters each caller sends are
 * what set them apart. A separate group points at the backend host, and a few constants are
 * share-page prefixes that need an id appended.
 */
package com.torsarex.app.config;

public class RequestConst {

    //各接口地址
    public static final String API="http://portal.example/suit!request.action";
    public static final String APISY="http://portal.example/article!request.action";//首页点击文章接口
    public static final String API_HOME="http://portal.example/banner!request.action";//首页
    public static final String API_MAINSHOW="http://portal.example/mainShow!request.action";//首页背景图

    /**
     * Upload endpoints, not request.action paths; the two differ only in their path.
     */
    public static final String API_USER="http://portal.example/imageupload";
    public static final String API_XUSER="http://portal.example/uploadFile";
    //注册and验证码获取
    public static final String API_VERYITY_CODE="http://portal.example/user!request.action";
    //用户信息查询
    public static final String API_GETUSER="http://portal.example/user!request.action";
    /**
     * Identical to API_QTIME.
     */
    public static final String API_GETSYSTIME="http://portal.example/quantityUserTime!request.action";//最新时间
    //体重查询
    public static final String API_GETMASTER="http://portal.example/quantityUser!request.action";
    public static final String API_QTIME="http://portal.example/quantityUserTime!request.action";//体重时间查询
    public static final String API_GETMLIST="http://portal.example/quantityUser!request.action";//体重列表查询
    //请求我的地址
    public static final String API_SETDEFAU_ADDR="http://portal.example/userAddress!request.action";//更改地址
    public static final String API_GETADDR="http://portal.example/userAddress!request.action";//请求地址
    //修改密码
    public static final String API_UPDATEPWD="http://portal.example/user!request.action";
    //修改电话
    public static final String API_UPDATE_USER = "http://portal.example/user!request.action";
    public static final String API_REPORT = "http://portal.example/user!request.action";
    //登录and退出登录
    public static final String API_LOGIN="http://portal.example/user!request.action";//登录
    public static final String API_LOGOUT="http://portal.example/user!request.action";//退出
    //我的预约
    public static final String API_MYYUYUE="http://portal.example/subscribe!request.action";//预约查询
    public static final String API_MAIJIAXIU="http://portal.example/buyerShow!request.action";//买家秀
    //我的个管
    public static final String API_EWM="http://portal.example/securityCode!request.action";//获取二维码
    public static final String API_EWMBJ="http://portal.example/stewardAdvert!request.action";//获取二维码背景

    /**
     * API_GJ and API_GJSR are identical.
     */
    public static final String API_GJ="http://portal.example/stewardIncome!request.action";
    public static final String API_GJSR="http://portal.example/stewardIncome!request.action";//获取个管收入
    public static final String API_PJ="http://portal.example/productComments!request.action";//获取个管商品评价

    public static final String API_GJS="http://portal.example/questionaireSteward!request.action";//是个管吗
    public static final String API_ZF="http://portal.example/questionnaire!request.action";
    //我的体验
    public final static String API_Exper="http://portal.example/franchisee!request.action";//获取体验情况
    //我的运费还款
    public final static String API_HZs="http://portal.example/deposit!request.action";//获取已支付
    public final static String API_HZYF="http://portal.example/depositProducts!request.action";//获取未归还的运费
    public final static String API_DDDZ="http://portal.example/orderAddress!request.action";//订单地址
    //vip积分
    public final static String API_VIP="http://portal.example/vipCardLog!request.action";//vip积分
    public final static String API_USERORDER="http://portal.example/userOrder!request.action";//使用积分订单

    public final static String API_HZS="http://portal.example/constantInfo!request.action";//获取运费价格
    public final static String API_DZ="http://portal.example/refundAddress!request.action";//收货地址
    public final static String API_TK="http://portal.example/refundMoney!request.action";
    public final static String API_PINGLUN="http://portal.example/comments!request.action";//诚实评论
    public final static String API_HH="http://portal.example/refundChange!request.action";//归还页
    /**
     * Same endpoint as API_SHOP on the portal host; ADD_SHOPCARD and SHOPCARD_LIST reach the
     * backend host instead.
     */
    public final static String API_GOUWUCHE="http://portal.example/shoppingCart!request.action";//查询购物车
    public final static String API_JHPJ="http://portal.example/userAddressId!request.action";//查询交货
    public final static String API_M="http://portal.example/deposit!request.action";//是押金么
    public final static String API_USERCOUPON="http://portal.example/userCoupon!request.action";//查询优惠券
    public final static String API_PRICE="http://portal.example/depositSubscibe!request.action";//查询押金yuyue
    public final static String API_CM="http://portal.example/productStorage!request.action";//查询尺码

    public final static String API_MYMESSGAE="http://portal.example/userMessage!request.action";//我的消息
    public final static String API_FANKUI="http://portal.example/feedback!request.action";//意见反馈
    public final static String API_COMMITYUYUE="http://portal.example/subscribe!request.action";//提交预约
    public final static String API_ADMINUSER="http://portal.example/adminUser!request.action";//获取管家姓名

    //我的固定页
    public final static String API_SYSMESSAGE="http://portal.example/systemMessage!request.action";//系统消息
    public final static String API_MYDATA = "http://portal.example/measureData!request.action";//我的体测数据


    public static final String API_TZ = "http://portal.example/productSuit!request.action";
    public static final String API_DAPEI_TYPE = "http://portal.example/collocationType!request.action";
    public static final String API_DAPEI_FANGAN = "http://portal.example/suit!request.action";
    public static final String API_DAPEI_DETAILS = "http://portal.example/suit!request.action";
    public static final String API_PEISHI_TYPE = "http://portal.example/accessoryType!request.action";
    /**
     * Share links are prefixes ending in an equals sign, so the id goes directly after it; for
     * example, prefix plus "12" selects item 12. API_SHANG_SHARE works the same way.
     */
    public static final String API_PEISHI_SHARE = "http://portal.example/share/accessoryMain.html?accessoryId=";
    /**
     * Shares its value with API_STORE_PEISHI, just as API_SHANG_DETAILS shares its value with
     * API_STORE_SHANG.
     */
    public static final String API_PEISHI_DETAILS = "http://portal.example/accessoryMain!request.action";
    public static final String API_SHANG_SHARE = "http://portal.example/share/productMain.html?productId=";
    public static final String API_SHANG_DETAILS = "http://portal.example/productMain!request.action";
    public static final String API_MUSIC = "http://portal.example/figureSound!request.action";
    public static final String API_GETMPJ = "http://portal.example/comments!request.action";
    public static final String API_STORE_PEISHI = "http://portal.example/accessoryMain!request.action";
    public static final String API_STORE_SHANG = "http://portal.example/productMain!request.action";
    public static final String API_SHOP = "http://portal.example/shoppingCart!request.action";
    public static final String API_JF = "http://portal.example/scoreUser!request.action";
    public static final String API_PROVINCE = "http://portal.example/province!request.action";
    public static final String API_NEWORDER = "http://portal.example/user!request.action";


    /**
     * Root of the backend host. The constants below repeat the host literally rather than building
     * on BASE_URL, so changing it alone moves none of them.
     */
    public final static String BASE_URL = "http://backend.example";
    public final static String ADD_SHOPCARD = "http://backend.example/shoppingCart!request.action";
    public final static String ADD_BOX = "http://backend.example/boxCart!request.action";
    public final static String SHOPCARD_LIST = "http://backend.example/shoppingCart!request.action";
    public final static String BOX_LIST = "http://backend.example/boxCart!request.action";
    public final static String API_SUITACTION = "http://portal.example/suit!request.action";

    /*
    创建佩衣阁
     */
    public final static String CREATE_BOX = "http://backend.example/deposit!request.action";
    /*
    首页分类
     */
    public final static String HOME_RECOMMEND = "http://backend.example/giftProduct!request.action";
    /**
     * Root of the portal host for H5 pages; like BASE_URL, no constant in this class is built from
     * it.
     */
    public final static String BASE_H5_URL = "http://portal.example";
    /*
    创建订单
     */
    public final static String CREATE_ORDER = "http://backend.example/userOrder!request.action";
    /*
    创建期货订单
     */
    public final static String AGAIN_CREATE_BOX = "http://backend.example/depositProducts!request.action";


    /*
    某个商品库存
     */

    public final static String PRODUCT_ATTR = "http://backend.example/productStorage!request.action";

    /*
    会员折扣
     */
    public final static String VIP_PERCENT = "http://backend.example/vipCardLog!request.action";

    /*
    商城分类
     */
    public static final String ClassFY = "http://portal.example/productType!request.action";


}
