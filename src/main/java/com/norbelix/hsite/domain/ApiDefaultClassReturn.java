package com.norbelix.hsite.domain;

import com.norbelix.hsite.bean.ClassInfo;

/**
 * 默认主题接口返回结果
 */
public class ApiDefaultClassReturn extends ApiGenericResultReturn<ClassInfo> {
}
