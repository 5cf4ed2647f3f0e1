package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.OrderInfo;

/**
 * 订单实体返回结果
 */
public class ApiOrderReturn extends ApiGenericResultReturn<OrderInfo> {
}
