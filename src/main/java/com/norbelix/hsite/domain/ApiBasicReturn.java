package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.Basic;

/**
 * 基础信息接口返回结果
 */
public class ApiBasicReturn extends ApiGenericResultReturn<Basic> {
}
