package com.norbelix.hsite.bean;

/**
 * Answer of the payment gateway: result is "success" when the request went through, and content
 * is the order string handed to the payment SDK.
 */
public class PayResponseBodyBean {

    private String result;
    private String content;

    public String getResult() {
        return result;
    }

    public String getContent() {
        return content;
    }
}
