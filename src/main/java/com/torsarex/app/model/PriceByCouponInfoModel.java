/*
 * Holds the discount amount and the amount to pay after a coupon, both as strings straight from
 * the response.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 使用优惠券后的价格
 */
public class PriceByCouponInfoModel implements Serializable {
    private String discountPrice;
    private String paymentPrice;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }
}
