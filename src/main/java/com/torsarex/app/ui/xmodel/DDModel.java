/*
 * Serializable value object carrying an order number, a payment price and an order id, all as
 * strings. It can be built through the three-argument constructor or created empty and filled by
 * the setters.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

public class DDModel implements Serializable {
    private String orderNo;
    /**
     * The price is kept as text, so any comparison or arithmetic on it needs parsing by the
     * caller.
     */
    private String paymentPrice;
    private String orderId;
    public DDModel() {
    }

    public DDModel(String orderNo, String paymentPrice, String orderId) {
        this.orderNo = orderNo;
        this.paymentPrice = paymentPrice;
        this.orderId = orderId;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
