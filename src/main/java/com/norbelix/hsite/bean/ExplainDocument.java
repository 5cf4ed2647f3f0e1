/*
 * Serializable value holder for an explain document, with one unchecked getter and setter per
 * field: id, name, category sort, image URL, content, delete flag and creation and update stamps.
 * It mirrors CompanyExplainDocument field for field, but the two are unrelated types with
 * different serialVersionUID values.
 */
package com.norbelix.hsite.bean;

import java.io.Serializable;

public class ExplainDocument implements Serializable {

    private static final long serialVersionUID = 1420112383434608817L;
    private Long explainDocumentId;
    private String explainDocumentName;
    /**
     * The sort and the delete flag are primitive and default to 0. The id and both user ids are
     * boxed and default to null.
     */
    private int explainCategorySort;
    private String explainImageUrl;
    private String explainDocumentContent;
    private int deleteFlag;
    /**
     * Creation and update times are strings, kept verbatim.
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

    public String getExplainImageUrl() {
        return explainImageUrl;
    }

    public void setExplainImageUrl(String explainImageUrl) {
        this.explainImageUrl = explainImageUrl;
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
}
