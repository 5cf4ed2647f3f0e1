package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.User;

/**
 * 用户实体返回结果
 */
public class ApiUserReturn extends ApiGenericResultReturn<User> {
}
