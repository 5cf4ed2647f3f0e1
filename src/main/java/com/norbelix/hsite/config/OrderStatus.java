/*
 * Six order-status codes, each paired with a Chinese label; init() loads all six into the shared
 * orderStatusMap for code-to-label lookup.
 */
package com.norbelix.hsite.config;

import java.util.HashMap;

public class OrderStatus {

    /**
     * Keys are autoboxed status codes; before init() runs, or for any code not listed, get()
     * returns null.
     */
    public static HashMap<Integer, String> orderStatusMap = new HashMap<>();

    public static final int ORDER_STATUS_PAY_NO = 300;
    public static final String ORDER_STATUS_PAY_NO_STRING = "待支付";

    public static final int ORDER_STATUS_SEND_CAR = 301;
    public static final String ORDER_STATUS_SEND_CAR_STRING = "支付成功";

    public static final int ORDER_STATUS_ALREADY_SIGN_UP = 305;
    public static final String ORDER_STATUS_ALREADY_SIGN_UP_STRING = "已报名";

    /**
     * The codes are not a contiguous range, running from -301 up to 90991, so they cannot serve as
     * array indexes and lookups go through the map.
     */
    public static final int ORDER_UNKNOWN = -2;
    public static final String ORDER_UNKNOWN_STRING = "未知";

    public static final int ORDER_FINISH = 90991;
    public static final String ORDER_FINISH_STRING = "已完成";


    public static final int ORDER_CANCEL = -301;
    public static final String ORDER_CANCEL_STRING = "已取消";


    public static void init() {
        orderStatusMap.put(ORDER_STATUS_PAY_NO,ORDER_STATUS_PAY_NO_STRING);
        orderStatusMap.put(ORDER_STATUS_SEND_CAR,ORDER_STATUS_SEND_CAR_STRING);
        orderStatusMap.put(ORDER_STATUS_ALREADY_SIGN_UP,ORDER_STATUS_ALREADY_SIGN_UP_STRING);
        orderStatusMap.put(ORDER_UNKNOWN,ORDER_UNKNOWN_STRING);
        orderStatusMap.put(ORDER_FINISH,ORDER_FINISH_STRING);
        orderStatusMap.put(ORDER_CANCEL,ORDER_CANCEL_STRING);
    }

}
