/*
 * Defines user-side token type code 0 and its display label.
 */
package com.norbelix.hsite.config;

public class TokenType {
    //用户端
    public static final int TOKEN_TYPE_USER=0;
    public static final String TOKEN_TYPE_USER_VAL = "用户端";  
}
