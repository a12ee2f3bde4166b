/*
 * A read-only order result; orderId is an int while orderNo and paymentPrice are strings, so the
 * payment amount needs parsing before arithmetic.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 提交订单的返回：订单 id、订单号和应付金额
 */
public class PropertyModel implements Serializable {
    private int orderId;
    private String orderNo;
    private String paymentPrice;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }
}
