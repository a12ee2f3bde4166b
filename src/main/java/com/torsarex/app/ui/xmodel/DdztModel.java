/*
 * Read-only order payment status made entirely of strings. The money fields have to be parsed
 * before any arithmetic.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 订单支付状态
 */
public class DdztModel implements Serializable {
    private String orderNo;
    private String createdOn;
    /**
     * A string amount, for example "99.00", not a number.
     */
    private String paymentPrice;
    /**
     * Points spent, also a string, shown next to the cash amount.
     */
    private String payScore;
    private String paymentTypeMsg;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public String getPayScore() {
        return payScore;
    }

    public String getPaymentTypeMsg() {
        return paymentTypeMsg;
    }
}
