/*
 * One cart item with an int id, name, image, quantity and price; only the quantity can change
 * after filling.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 购物车里的一件商品
 */
public class GouWuCheContent implements Serializable {
    private int id;
    private String name;
    private String imgurl;
    private int number;
    private double price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Lets the cart change quantity in place; no lower bound is enforced, so zero or negative
     * values are stored as given.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }
}
