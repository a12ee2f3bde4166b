/*
 * Holds the amounts and identifiers of one payment order as plain strings: original price, deposit
 * deduction, discount, payment price, balance payment sum, order number and open id. No arithmetic
 * or parsing happens here, so any relation between the amounts is kept by the callers that fill
 * it.
 */
package com.torsarex.app.model;

import java.io.Serializable;

public class GjsymyfModel implements Serializable {
    /**
     * Like every amount here it is a String stored as given; "12.50" and a non-numeric value are
     * kept alike.
     */
    private String payByBalanceSum;
    private String originalPrice;
    private String depositDeductionPrice;
    private String discount;
    private String openId;
    private String orderNo;
    private String paymentPrice;

    /**
     * Sets six of the seven fields; payByBalanceSum stays null until setPayByBalanceSum is called.
     */
    public GjsymyfModel(String originalPrice, String depositDeductionPrice, String discount, String openId, String orderNo, String paymentPrice) {
        this.originalPrice = originalPrice;
        this.depositDeductionPrice = depositDeductionPrice;
        this.discount = discount;
        this.openId = openId;
        this.orderNo = orderNo;
        this.paymentPrice = paymentPrice;
    }

    /**
     * Leaves all seven strings null, so each one must be set through its setter.
     */
    public GjsymyfModel() {
    }

    public String getPayByBalanceSum() {
        return payByBalanceSum;
    }

    public void setPayByBalanceSum(String payByBalanceSum) {
        this.payByBalanceSum = payByBalanceSum;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDepositDeductionPrice() {
        return depositDeductionPrice;
    }

    public void setDepositDeductionPrice(String depositDeductionPrice) {
        this.depositDeductionPrice = depositDeductionPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }
}
