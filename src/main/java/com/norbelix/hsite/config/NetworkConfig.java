/*
 * Builds the server endpoint URLs once, from a base address read from the hsite.server system
 * property and a payment URL read from hsite.pay, each with a built-in fallback. SERVICE_ITEMS
 * uses the bare base address, PAY stands alone, and every other endpoint appends its path to
 * BASE_URL. Fields holding %s are templates for String.format, e.g. String.format(ORDER_LIST, 2)
 * ends in /order/list/page=2. Everything is computed at class initialisation, so the properties
 * must be set before the class is first used.
 */
package com.norbelix.hsite.config;

public class NetworkConfig {

    // 接口地址 带https协议头 结尾不加斜杠
    public static String BASE_IP_ADDRESS = System.getProperty("hsite.server", "https://app.company.example");
    /**
     * Concatenated once at class initialisation; reassigning BASE_IP_ADDRESS or BASE_URL later
     * does not update the final endpoints below, which already hold their built strings.
     */
    public static String BASE_URL = BASE_IP_ADDRESS + "/api/v1";

    //支付系统接口
    public static final String PAY = System.getProperty("hsite.pay", "https://pay.company.example:9083/paysystem/payOut/Request");

    //用户注册
    public static final String REGISTER_GET_VERIFICATION_CODE = BASE_URL + "/customer/regGetRandomCode";//注册请求验证码接口
    public static final String REGISTER = BASE_URL + "/customer/register";//注册接口

    //用户登录
    public static final String LOGIN = BASE_URL + "/user/customerLogin";
    /**
     * Password recovery sits under /customer, like registration, while the profile, mobile and
     * password-change endpoints further down sit under /user.
     */
    public static final String GET_BACK_PASSWORD_GET_VERIFICATION_CODE = BASE_URL + "/customer/customerGetBackPasswordGetCode";//找回密码请求验证码接口
    public static final String GET_BACK_PASSWORD = BASE_URL + "/customer/customerGetBackPassword";//找回密码修改接口

    //首页
    public static final String GET_SLIDER_IMAGES = BASE_URL + "/newsImage/list";
    public static final String GET_NEWS = BASE_URL + "/newsMessage/list";

    //选择课程
    public static final String GET_CLASS_TYPE_LIST = BASE_URL + "/class/list/page=%s"; //  班型专业列表 可传入页码

    //加入报名
    public static final String GET_BASIC_INFO = BASE_URL + "/basic/getBasic"; //获取基础数据

    public static final String GET_DEFAULT_CLASS = BASE_URL + "/class/getDefaultClass"; //获取默认班型


    //加入报名 提交订单  接口
    public static final String SUBMIT_ORDER = BASE_URL + "/order/submitOrder";

    //支付完成
    public static final String PAY_FINISH = BASE_URL + "/orderPay/payFinish";

    //获取用户信息
    public static final String GET_USER_INFO = BASE_URL + "/user/getUserInfo";

    //编辑用户信息
    public static final String MODIFY_USER_INFO = BASE_URL + "/user/modifyCustomerInfo";

    public static final String MODIFY_MOBILE_GET_VERIFICATION_CODE = BASE_URL + "/user/modifyCustomerMobileGetCode";//更改手机号请求验证码接口

    public static final String MODIFY_MOBILE = BASE_URL + "/user/modifyCustomerMobile";//更改手机号接口

    //修改密码
    public static final String MODIFY_PASSWORD = BASE_URL + "/user/modifycustomerPassword";


    //获取订单列表
    public static final String ORDER_LIST = BASE_URL + "/order/list/page=%s"; // 可传入页码获取不同页数的订单数据

    /**
     * Unlike ORDER_LIST above, this URL takes no placeholder; the order is not part of the path.
     */
    public static final String ORDER_DETAIL = BASE_URL + "/order/orderDtail";// 获取订单详情

    // 取消订单
    public static final String ORDER_CANCEL = BASE_URL + "/order/cancelOrder";

    //去支付
    public static final String GO_TO_PAY = BASE_URL + "/order/goToPay";

    //显示规则列表
    public static final String GET_MENU_LIST = BASE_URL + "/explain/explainList";
    //显示轮播图下面的菜单
    public static final String GET_SLIDER_MENU_LIST = BASE_URL + "/companyExplain/companyExplainList";

    //主菜单内容详情
    public static final String GET_MAIN_MENU_DETAIL = BASE_URL + "/explain/explainDetail/explainDocumentId=%s";

    //轮播图下面菜单内容详情
    public static final String GET_MAIN_SLIDER_MENU_DETAIL = BASE_URL + "/companyExplain/companyExplainDetail/explainDocumentId=%s";

    //获取服务器当前时间
    public static final String GET_SERVER_TIME = BASE_URL + "/orderPay/returnNowDate";

    //服务条款页面
    public static final String SERVICE_ITEMS = BASE_IP_ADDRESS + "/pages/serviceItems.html";



}
