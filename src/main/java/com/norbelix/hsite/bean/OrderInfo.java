/*
 * Serializable record of one order: the person it is for, the class it is for (a nested
 * ClassInfo), booking, payment and exam details, amount, status, operator and an fOrderId. Several
 * values come in pairs, a raw field and a ...Str twin. Their getters and setters are independent,
 * so setting one never updates the other. ExamParentInfoAdapter reads orderStatus to decide
 * whether a group still needs payment, and reads getfOrderId to pick the id passed on for paying.
 */
package com.norbelix.hsite.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 8672586196081452064L;
    private Long orderId;
    private Long userId;
    private String orderRealName;
    private String orderMobile;
    /**
     * A primitive int, so it reads 0 when never set, unlike the boxed numbers around it.
     */
    private int orderGender;
    private String orderIdCard;
    private Long orderTeamType;
    /**
     * The getter returns this same ClassInfo object, so changes made through it show in this
     * order.
     */
    private ClassInfo classInfo;
    private String orderBookTime;//预约日期
    private String orderBookTimeStr;
    private String payTypeStr;
    /**
     * Boxed, so a missing pay type or exam status is null rather than 0.
     */
    private Integer orderPayType;
    private String orderPayTime;//缴费日期
    private String orderPayTimeStr;//缴费日期
    private Integer orderExamStatus;
    private String orderExamStatusStr;
    private String orderExamTime;
    private String orderExamTimeStr;
    /**
     * Boxed Double that may be null, so code that unboxes it must check first.
     */
    private Double orderAmount;
    /**
     * Compared with OrderStatus.ORDER_STATUS_PAY_NO by ExamParentInfoAdapter. Being primitive, an
     * order never given a status reads 0.
     */
    private int orderStatus;//300待支付
    private String orderStatusStr;
    private Long operateId;
    private String operateTime;
    /**
     * Accessed through getfOrderId and setfOrderId, whose lowercase f follows the field name.
     * ExamParentInfoAdapter passes the first order's value in a group to its goToPay callback.
     */
    private Long fOrderId;

    public String getOrderBookTimeStr() {
        return orderBookTimeStr;
    }

    public void setOrderBookTimeStr(String orderBookTimeStr) {
        this.orderBookTimeStr = orderBookTimeStr;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getOrderPayTimeStr() {
        return orderPayTimeStr;
    }

    public void setOrderPayTimeStr(String orderPayTimeStr) {
        this.orderPayTimeStr = orderPayTimeStr;
    }

    public String getOrderExamStatusStr() {
        return orderExamStatusStr;
    }

    public void setOrderExamStatusStr(String orderExamStatusStr) {
        this.orderExamStatusStr = orderExamStatusStr;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getOrderExamTimeStr() {
        return orderExamTimeStr;
    }

    public void setOrderExamTimeStr(String orderExamTimeStr) {
        this.orderExamTimeStr = orderExamTimeStr;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getfOrderId() {
        return fOrderId;
    }

    public void setfOrderId(Long fOrderId) {
        this.fOrderId = fOrderId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderRealName() {
        return orderRealName;
    }

    public void setOrderRealName(String orderRealName) {
        this.orderRealName = orderRealName;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }

    public int getOrderGender() {
        return orderGender;
    }

    public void setOrderGender(int orderGender) {
        this.orderGender = orderGender;
    }

    public String getOrderIdCard() {
        return orderIdCard;
    }

    public void setOrderIdCard(String orderIdCard) {
        this.orderIdCard = orderIdCard;
    }

    public Long getOrderTeamType() {
        return orderTeamType;
    }

    public void setOrderTeamType(Long orderTeamType) {
        this.orderTeamType = orderTeamType;
    }

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public String getOrderBookTime() {
        return orderBookTime;
    }

    public void setOrderBookTime(String orderBookTime) {
        this.orderBookTime = orderBookTime;
    }

    public Integer getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(Integer orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public Integer getOrderExamStatus() {
        return orderExamStatus;
    }

    public void setOrderExamStatus(Integer orderExamStatus) {
        this.orderExamStatus = orderExamStatus;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderExamTime() {
        return orderExamTime;
    }

    public void setOrderExamTime(String orderExamTime) {
        this.orderExamTime = orderExamTime;
    }

    public Long getOperateId() {
        return operateId;
    }

    public void setOperateId(Long operateId) {
        this.operateId = operateId;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }
}
