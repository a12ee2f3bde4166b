/*
 * One order line: identity, display text, size, unit price, quantity and total as strings, plus an
 * int type. The total is stored as given and is not computed from price and number here.
 */
package com.torsarex.app.ui.xxz;

import java.io.Serializable;

/**
 * 订单里的一件商品；size 为 "-1" 表示没有尺码，type 区分搭配方案和单品
 */
public class UserOrderDetailList implements Serializable {
    private String id;
    private String name;
    private String img;
    private String description;
    private String size;
    private String price;
    private String number;
    private String total;
    /**
     * Reads 0 whenever never set.
     */
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }

    public String getSize() {
        return size;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }
}
