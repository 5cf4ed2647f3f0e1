package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.ExplainDocument;

import java.util.List;

/**
 * 说明文档列表接口返回结果
 */
public class ApiExplainListReturn extends ApiPageResultReturn<List<ExplainDocument>> {
}
