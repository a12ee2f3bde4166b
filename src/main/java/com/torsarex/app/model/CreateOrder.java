/*
 * Carries only the order number returned after placing an order, kept as a string.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 下单返回的订单号
 */
public class CreateOrder implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
