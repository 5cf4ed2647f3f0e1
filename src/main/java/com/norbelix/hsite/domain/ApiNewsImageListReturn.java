package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.NewsImageInfo;

import java.util.List;

/**
 * 图片新闻列表接口返回结果
 */
public class ApiNewsImageListReturn extends ApiPageResultReturn<List<NewsImageInfo>> {
}
