/*
 * Carries a single image string for one banner slide; nothing else is read.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class BannerModel implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }
}
