package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.NewsMessage;

import java.util.List;

/**
 * 新闻消息列表接口返回结果
 */
public class ApiNewsMessageListReturn extends ApiPageResultReturn<List<NewsMessage>> {
}
