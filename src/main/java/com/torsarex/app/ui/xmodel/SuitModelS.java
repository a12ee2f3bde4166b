/*
 * Local demo record for the suit list: unlike SuitModel it stores its picture as an int (picPhoto)
 * rather than an image URL, alongside three text attributes and a price string.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 西服列表的本地演示数据：品牌、颜色、材质、价格和一张本地图片
 */
public class SuitModelS implements Serializable {
    private String pinpai;
    private String yanse;
    private String caizi;
    private String price;
    private int picPhoto;

    public String getPinpai() {
        return pinpai;
    }

    public String getYanse() {
        return yanse;
    }

    public String getCaizi() {
        return caizi;
    }

    public String getPrice() {
        return price;
    }

    public int getPicPhoto() {
        return picPhoto;
    }
}
