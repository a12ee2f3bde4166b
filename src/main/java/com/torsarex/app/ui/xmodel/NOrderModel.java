/*
 * Serializable order summary holding a deposit deduction, a discount, an open id, an order number,
 * a payment price, an original price and a balance-paid sum. All values are strings, and the class
 * computes none of them from the others.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

public class NOrderModel implements Serializable {

    /**
     * Nothing here ties the price fields together. For example, paymentPrice is not checked
     * against originalPrice minus discount and depositDeductionPrice.
     */
    private String depositDeductionPrice;
    private String discount;
    private String openId;
    private String orderNo;
    private String paymentPrice;
    private String originalPrice;
    private String payByBalanceSum;

    public NOrderModel() {
    }

    /**
     * Sets five of the seven fields and leaves originalPrice and payByBalanceSum null. Those two
     * must be filled through their setters.
     */
    public NOrderModel(String depositDeductionPrice, String discount, String openId, String orderNo, String paymentPrice) {

        this.depositDeductionPrice = depositDeductionPrice;
        this.discount = discount;
        this.openId = openId;
        this.orderNo = orderNo;
        this.paymentPrice = paymentPrice;
    }

    /**
     * The text starts with the label OrderModel and lists only the five constructor fields.
     * originalPrice and payByBalanceSum never appear; for example, orderNo "A1" prints as
     * orderNo='A1' with no trace of those two fields.
     */
    @Override
    public String toString() {
        return "OrderModel{" +
                "depositDeductionPrice='" + depositDeductionPrice + '\'' +
                ", discount='" + discount + '\'' +
                ", openId='" + openId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", paymentPrice='" + paymentPrice + '\'' +
                '}';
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
