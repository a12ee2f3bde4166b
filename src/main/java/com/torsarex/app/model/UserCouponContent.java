/*
 * A user coupon: id, name, expiry, remark, type, status, free type, product type id and three
 * money values, all read-only.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 用户优惠券
 * freeType 为 0 时是配饰券
 */
public class UserCouponContent implements Serializable {
    private int id;
    private String name;
    private String endTime;
    private String remark;
    private int type;
    private String status;
    /**
     * Defaults to 0 when missing, which reads the same as an accessory coupon.
     */
    private int freeType;
    private int productTypeId;
    private double initMoney;
    private double money;
    /**
     * initMoney, money and discount are doubles held as given; no rounding happens here.
     */
    private double discount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public int getFreeType() {
        return freeType;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public double getInitMoney() {
        return initMoney;
    }

    public double getMoney() {
        return money;
    }

    public double getDiscount() {
        return discount;
    }
}
