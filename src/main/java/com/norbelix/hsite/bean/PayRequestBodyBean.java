package com.norbelix.hsite.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body posted as JSON to the payment gateway, both to start a payment (tradeType "pay")
 * and to ask its state (tradeType "query"). tradeArray starts empty so callers can add to it.
 */
public class PayRequestBodyBean {

    private String merchantAccount;
    private String customerAccount;
    private String tradeType;
    private String notifyUrl;
    private String subject;
    private String attach;
    private String body;
    private String tradeProductType;
    private String openid;
    private String appid;
    private List<OrderDetail> tradeArray = new ArrayList<>();

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTradeProductType(String tradeProductType) {
        this.tradeProductType = tradeProductType;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public List<OrderDetail> getTradeArray() {
        return tradeArray;
    }

    public void setTradeArray(List<OrderDetail> tradeArray) {
        this.tradeArray = tradeArray;
    }

    /**
     * One order of the trade: its number, amount and fee as strings, and the old order number
     * (empty for a new payment).
     */
    public static class OrderDetail {

        private String orderNo;
        private String orderMount;
        private String fee;
        private String oldOrderNo;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderMount(String orderMount) {
            this.orderMount = orderMount;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setOldOrderNo(String oldOrderNo) {
            this.oldOrderNo = oldOrderNo;
        }
    }
}
