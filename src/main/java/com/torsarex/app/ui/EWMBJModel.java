/*
 * Holds the one image address that the QR-code image requests return.
 */
package com.torsarex.app.ui;

import java.io.Serializable;

/**
 * 管家二维码页的图片（stewardAdvert getStewardAdvert 为二维码，getQRBackGroundImg 为背景）
 */
public class EWMBJModel implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }
}
