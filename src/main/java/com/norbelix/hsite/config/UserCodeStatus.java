/*
 * Defines two-character string keys for the purpose of a phone verification code, each paired with
 * a display label. The keys are strings, so comparisons must use equals and keep the leading zero,
 * for example "01", not "1".
 */
package com.norbelix.hsite.config;

public class UserCodeStatus {
    //手机用户验证码枚举类型（01注册、02快速登录、03找回密码、04更换手机号码）
	//注册用
    public static final String CODE_WITH_REGISTER_KEY = "01";
    public static final String CODE_WITH_REGISTER_VALUE = "注册用"; 
    
    //快速登录用
    public static final String CODE_WITH_QUICK_LOGIN_KEY = "02";
    public static final String CODE_WITH_QUICK_LOGIN_VALUE = "快速登录用"; 
    
    //找回密码用
    public static final String CODE_WITH_FIND_PWD_KEY = "03";
    public static final String CODE_WITH_FIND_PWD_VALUE = "找回密码用"; 
    
    //更换手机号码用
    public static final String CODE_WITH_CHANGE_PHONE_KEY = "04";
    public static final String CODE_WITH_CHANGE_PHONE_VALUE = "更换手机号码用"; 
    
}
