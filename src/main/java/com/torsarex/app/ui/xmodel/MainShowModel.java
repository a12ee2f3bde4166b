/*
 * Read-only style-page block: id, image and name strings plus an int type.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 风格页的一块，type 为 1 到 5
 */
public class MainShowModel implements Serializable {
    private String id;
    private String img;
    private String name;
    /**
     * An int that defaults to 0 when absent, which is outside the documented range.
     */
    private int type;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
