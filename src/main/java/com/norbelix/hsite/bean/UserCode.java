/*
 * Serializable holder for an SMS code entry: record id, phone number, operate date, the code and
 * its type. All values are stored as given, with no validation.
 */
package com.norbelix.hsite.bean;

import java.io.Serializable;

public class UserCode implements Serializable {

    private static final long serialVersionUID = 4364321503363639966L;
    private Long id;
    private String mobilePhoneNumber;
    private String operateDate;
    /**
     * Both the code and its type are strings, so any comparison against them is by text.
     */
    private String smsCode;
    private String codeType;

    /**
     * Static accessor returning the serialVersionUID constant, independent of any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public Long getId() {
        return id;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
}
