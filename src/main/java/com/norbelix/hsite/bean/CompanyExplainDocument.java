/*
 * Serializable value holder for an explain document: id, name, category sort, image URL, content,
 * delete flag and creation and update stamps, with one plain getter and setter per field. It has
 * the same fields as ExplainDocument but is a separate type with its own serialVersionUID, so
 * serialized data of one does not read back as the other.
 */
package com.norbelix.hsite.bean;

import java.io.Serializable;

public class CompanyExplainDocument implements Serializable {

    private static final long serialVersionUID = -9180732908607772381L;
    private Long explainDocumentId;
    private String explainDocumentName;
    /**
     * Sort and delete flag are primitive ints and read 0 until set. The id, createBy and updateBy
     * are boxed Longs and may be null.
     */
    private int explainCategorySort;
    private String explainImageUrl;
    private String explainDocumentContent;
    private int deleteFlag;
    /**
     * Timestamps are plain strings, stored and returned as given with no parsing.
     */
    private String createDt;
    private Long createBy;
    private String updateDt;
    private Long updateBy;

    public Long getExplainDocumentId() {
        return explainDocumentId;
    }

    public void setExplainDocumentId(Long explainDocumentId) {
        this.explainDocumentId = explainDocumentId;
    }

    public String getExplainDocumentName() {
        return explainDocumentName;
    }

    public void setExplainDocumentName(String explainDocumentName) {
        this.explainDocumentName = explainDocumentName;
    }

    public int getExplainCategorySort() {
        return explainCategorySort;
    }

    public void setExplainCategorySort(int explainCategorySort) {
        this.explainCategorySort = explainCategorySort;
    }

    public String getExplainDocumentContent() {
        return explainDocumentContent;
    }

    public void setExplainDocumentContent(String explainDocumentContent) {
        this.explainDocumentContent = explainDocumentContent;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public String getExplainImageUrl() {
        return explainImageUrl;
    }

    public void setExplainImageUrl(String explainImageUrl) {
        this.explainImageUrl = explainImageUrl;
    }
}
