package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.ClassInfo;

import java.util.List;

/**
 * 资讯（主题）列表接口返回结果
 */
public class ApiClassListReturn extends ApiPageResultReturn<List<ClassInfo>> {
}
