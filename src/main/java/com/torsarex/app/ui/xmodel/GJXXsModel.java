/*
 * Housekeeper's name and avatar image URL, read-only.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 管家信息
 */
public class GJXXsModel implements Serializable {
    private String name;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
