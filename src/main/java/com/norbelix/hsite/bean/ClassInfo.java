/*
 * Serializable value holder for a class record: id, name, image URL, price, content text, sort
 * order, a delete flag and creation and update stamps. Each field is read and written through a
 * plain getter and setter with no checks. OrderInfo carries one of these as its classInfo.
 */
package com.norbelix.hsite.bean;

import java.io.Serializable;

public class ClassInfo implements Serializable {

    private static final long serialVersionUID = 3558657426846043055L;
    /**
     * Only the id is boxed. Every other number is primitive and reads 0 until set, so an unset
     * price, sort, flag or creator id cannot be told apart from a real zero.
     */
    private Long classId;
    private String className;
    private String classImageUrl;
    private double classPrice;
    private String classContent;
    private int classSort;
    private int deleteFlag;
    /**
     * Dates are kept as strings exactly as set; nothing here parses or formats them.
     */
    private String createDt;
    private long createBy;
    private String updateDt;
    private long updateBy;

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public int getClassSort() {
        return classSort;
    }

    public void setClassSort(int classSort) {
        this.classSort = classSort;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassImageUrl() {
        return classImageUrl;
    }

    public void setClassImageUrl(String classImageUrl) {
        this.classImageUrl = classImageUrl;
    }

    public double getClassPrice() {
        return classPrice;
    }

    public void setClassPrice(double classPrice) {
        this.classPrice = classPrice;
    }

    public String getClassContent() {
        return classContent;
    }

    public void setClassContent(String classContent) {
        this.classContent = classContent;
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

    public long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(long updateBy) {
        this.updateBy = updateBy;
    }
}
