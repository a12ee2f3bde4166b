/*
 * One suit-list entry: id, brand, fabric, main image and price as read-only strings, null until
 * deserialization fills them, since the class never assigns them.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 西服列表的一项
 */
public class SuitModel implements Serializable {
    private String id;
    private String brand;
    private String fabric;
    private String mainImg;
    private String price;

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getFabric() {
        return fabric;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getPrice() {
        return price;
    }
}
