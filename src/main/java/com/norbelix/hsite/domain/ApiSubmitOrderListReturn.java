package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.OrderInfo;

import java.util.List;

/**
 * 订单提交接口返回结果
 */
public class ApiSubmitOrderListReturn extends ApiGenericResultReturn<List<OrderInfo>> {
}
