package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.UserToken;

/**
 * 用户token的实体返回结果
 */
public class ApiUserTokenReturn extends ApiGenericResultReturn<UserToken> {
}
