/*
 * Paged result that also carries a search model of a separate type K alongside the page data.
 */
package com.norbelix.hsite.domain;

/**
 * 包含查询的翻页结果
 */
public class ApiPageSearchResultReturn<T,K> extends ApiPageResultReturn<T> {
    private K searchModel;

    public K getSearchModel() {
        return searchModel;
    }

    public void setSearchModel(K searchModel) {
        this.searchModel = searchModel;
    }
}
