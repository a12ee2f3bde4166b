package com.torsarex.app.ui.xxz;

import java.io.Serializable;

/**
 * 订单里的一件商品（订单详情列表的一行）。
 * type 为 0 时 id 是搭配方案，为 4 时 id 是单品。size 为 "-1" 时没有尺码。
 */
public class UserOrderDetailList implements Serializable {
    private int id;
    private int type;
    private String name;
    private String img;
    private String description;
    private String size;
    private String price;
    private String number;
    private String total;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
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
}
