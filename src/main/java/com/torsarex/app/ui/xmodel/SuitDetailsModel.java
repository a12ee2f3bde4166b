/*
 * One product inside a suit: id, image, name and price as read-only strings; the price is kept as
 * text and is never parsed here.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 套装里的一件商品
 */
public class SuitDetailsModel implements Serializable {
    private String id;
    private String img;
    private String name;
    private String price;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
