/*
 * Serializable holder for an order number, a payment price as a double, an integer isMywish field
 * and a code string. It has plain getters and setters and no validation.
 */
package com.torsarex.app.model;

import java.io.Serializable;

public class YanzhengmaModel implements Serializable {
    private String orderNo;
    private double paymentPrice;
    /**
     * isMywish is an int rather than a boolean, so any integer is kept as set. The class gives no
     * meaning to particular values.
     */
    private int isMywish;
    private String code;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(double paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public int getIsMywish() {
        return isMywish;
    }

    public void setIsMywish(int isMywish) {
        this.isMywish = isMywish;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


}
