/*
 * One user order with ids, payment type, order type, number, time, address, remark, status, three
 * prices as strings, and its detail rows.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.xxz.UserOrderDetailList;
import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 用户订单
 */
public class UserOrderContent implements Serializable {
    private int id;
    /**
     * paymentType is the only field with a setter, so the payment method can be changed on an
     * existing object.
     */
    private int paymentType;
    private int type;
    private String orderNo;
    private String createdOn;
    private String address;
    private String mark;
    private String status;
    private String paymentPrice;
    /**
     * totalPrice, discountPrice and paymentPrice are separate strings; this class does not check
     * that the total minus the discount equals the payment.
     */
    private String totalPrice;
    private String discountPrice;
    /**
     * Detail rows use UserOrderDetailList from the ui.xxz package, so this model depends on that
     * class.
     */
    private List<UserOrderDetailList> userOrderDetailList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getAddress() {
        return address;
    }

    public String getMark() {
        return mark;
    }

    public String getStatus() {
        return status;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public List<UserOrderDetailList> getUserOrderDetailList() {
        return userOrderDetailList;
    }
}
