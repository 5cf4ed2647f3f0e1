package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.CompanyExplainDocument;

import java.util.List;

/**
 * 公司说明文档列表接口返回结果
 */
public class ApiCompanyExplainListReturn extends ApiPageResultReturn<List<CompanyExplainDocument>> {
}
