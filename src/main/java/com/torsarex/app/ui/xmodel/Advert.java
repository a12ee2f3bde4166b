/*
 * Style-page advert with two read-only strings: the image and the link url.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 风格页广告图
 */
public class Advert implements Serializable {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
