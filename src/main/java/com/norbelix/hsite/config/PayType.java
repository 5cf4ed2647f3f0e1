/*
 * Payment-method codes 101 to 105 with Chinese labels; init() loads those five into the shared
 * payTypeMap.
 */
package com.norbelix.hsite.config;

import java.util.HashMap;

public class PayType {

    /**
     * Filled only by init(); PAY_TYPE_BASE and the PAY_TYPE_DEFAULT label are never put, so
     * get(100) or any unknown code returns null, and a caller wanting the fallback label must
     * supply it, e.g. with getOrDefault.
     */
    public static HashMap<Integer, String> payTypeMap = new HashMap<>();

    // 基础
    public static final int PAY_TYPE_BASE = 100;

    // 微信支付
    public static final int PAY_TYPE_WEIXIN_NATIVE = 101;
    public static final String PAY_TYPE_WEIXIN_NATIVE_VAL = "微信支付";

    // 支付宝支付
    public static final int PAY_TYPE_ALIPAY_NATIVE = 102;
    public static final String PAY_TYPE_ALIPAY_NATIVE_VAL = "支付宝支付";

    // 银联快捷支付
    public static final int PAY_TYPE_UNIONPAY_ONLINE = 103;
    public static final String PAY_TYPE_UNIONPAY_ONLINE_VAL = "银联快捷支付";

    // 现金支付
    public static final int PAY_TYPE_CASH = 104;
    public static final String PAY_TYPE_CASH_VAL = "现金支付";

    // 信用卡支付
    public static final int PAY_TYPE_CREDIT_CARD = 105;
    public static final String PAY_TYPE_CREDIT_CARD_VAL = "信用卡";

    // 未知支付类型
    public static final String PAY_TYPE_DEFAULT = "未知支付类型";

    /**
     * Each put replaces any earlier entry for that code, so repeat calls keep the map at five
     * entries.
     */
    public static void init() {
        payTypeMap.put(PAY_TYPE_WEIXIN_NATIVE, PAY_TYPE_WEIXIN_NATIVE_VAL);
        payTypeMap.put(PAY_TYPE_ALIPAY_NATIVE, PAY_TYPE_ALIPAY_NATIVE_VAL);
        payTypeMap.put(PAY_TYPE_UNIONPAY_ONLINE, PAY_TYPE_UNIONPAY_ONLINE_VAL);
        payTypeMap.put(PAY_TYPE_CASH, PAY_TYPE_CASH_VAL);
        payTypeMap.put(PAY_TYPE_CREDIT_CARD, PAY_TYPE_CREDIT_CARD_VAL);
    }


}
