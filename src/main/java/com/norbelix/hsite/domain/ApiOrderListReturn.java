package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.OrderInfo;

import java.util.List;

/**
 * 订单列表返回结果
 */
public class ApiOrderListReturn extends ApiPageResultReturn<List<OrderInfo>> {
}
