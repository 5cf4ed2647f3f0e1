package com.norbelix.hsite.domain;

/**
 * 翻页结果: one page of a list. The app reads only code, message and result; the paging keys the
 * server adds are left to Gson to skip.
 */
public class ApiPageResultReturn<T> extends ApiGenericResultReturn<T> {
}
