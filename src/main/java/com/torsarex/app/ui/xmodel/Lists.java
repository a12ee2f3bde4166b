/*
 * Read-only product list item made entirely of strings.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 商品列表的一项
 */
public class Lists implements Serializable {
    private String id;
    private String name;
    private String brief;
    private String img;
    /**
     * A string, so it is shown as it is and parsed before any maths.
     */
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
