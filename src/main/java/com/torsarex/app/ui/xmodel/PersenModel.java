/*
 * Mutable product card. Every field has a setter, so a card can be built locally, field by field,
 * before it is sent.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 发给搭配师的商品卡片：图片、名称、价格
 */
public class PersenModel implements Serializable {
    private String id;
    private String img;
    private String name;
    private String price;

    public String getId() {
        return id;
    }

    /**
     * Setters just assign, with no checks, so null or empty values pass straight through.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
