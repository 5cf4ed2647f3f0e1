/*
 * Serializable holder for payment settings: an id, two path strings, an app id and a merchant
 * account, each with a plain getter and setter.
 */
package com.norbelix.hsite.bean;

import java.io.Serializable;

public class PayBasic implements Serializable {

    private static final long serialVersionUID = 1497384816631297127L;
    private Long payId;
    private String payPath;
    private String payBackPath;
    private String weiChartAppId;
    private String MerchantAccount;

    /**
     * Static accessor that returns the class's serialVersionUID constant and reads no instance
     * state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public Long getPayId() {
        return payId;
    }

    public String getPayPath() {
        return payPath;
    }

    public String getPayBackPath() {
        return payBackPath;
    }

    public String getWeiChartAppId() {
        return weiChartAppId;
    }

    public String getMerchantAccount() {
        return MerchantAccount;
    }

    public void setPayId(Long payId) {
        this.payId = payId;
    }

    public void setPayPath(String payPath) {
        this.payPath = payPath;
    }

    public void setPayBackPath(String payBackPath) {
        this.payBackPath = payBackPath;
    }

    public void setWeiChartAppId(String weiChartAppId) {
        this.weiChartAppId = weiChartAppId;
    }

    /**
     * The field name starts with a capital letter, so it differs from the parameter and is
     * assigned without this.
     */
    public void setMerchantAccount(String merchantAccount) {
        MerchantAccount = merchantAccount;
    }
}
