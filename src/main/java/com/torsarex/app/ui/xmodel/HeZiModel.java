/*
 * Read-only box-order reply holding an order id, an order number, a numeric price and a phone
 * string.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 盒子下单（questionnaire appSaveIbox）的返回；paymentPrice 是数字
 */
public class HeZiModel implements Serializable {
    private String orderId;
    private String orderNo;
    /**
     * A double that defaults to 0.0 when absent, so a missing price reads as free.
     */
    private double paymentPrice;
    private String phone;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public String getPhone() {
        return phone;
    }
}
