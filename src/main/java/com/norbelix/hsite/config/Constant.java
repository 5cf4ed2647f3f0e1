/*
 * Fixed integer codes grouped in request/result pairs, with no state or methods.
 */
package com.norbelix.hsite.config;

public class Constant {

    /**
     * In each pair the request code is odd and the result code is the next integer, so all twelve
     * values from 1 to 12 differ and a request code never equals a result code.
     */
    public static final int ADD_SIGN_UP_INFO_REQUEST_CODE = 1;  //加入报名 请求码
    public static final int ADD_SIGN_UP_INFO_RESULT_CODE = 2;   //加入报名 结果码

    public static final int GOTO_REGISTER_REQUEST_CODE = 3;     //转到注册请求码
    public static final int GOTO_REGISTER_RESULT_CODE = 4;      //转到注册结果码

    public static final int CHOOSE_CLASS_TYPE_REQUEST_CODE = 5; //选择课程请求码
    public static final int CHOOSE_CLASS_TYPE_RESULT_CODE = 6;  //选择课程结果码

    public static final int CHANGE_MOBILE_REQUEST_CODE = 7;     //更改手机号请求码
    public static final int CHANGE_MOBILE_RESULT_CODE = 8;      //更改手机号结果码

    public static final int PAY_FINISH_REQUEST_CODE = 9;        //支付完成请求码
    public static final int PAY_FINISH_RESULT_CODE = 10;        //支付完成结果码

    public static final int PAY_REQUEST_CODE = 11;
    public static final int PAY_RESULT_CODE = 12;

}
