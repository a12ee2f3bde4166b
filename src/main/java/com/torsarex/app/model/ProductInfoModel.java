/*
 * A merchant product with id, name, image, introduction, packed image string and sort number; it
 * matches the first fields of PeishiInfoModel, without price, stock or properties.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 商家商品
 * isNull 只在客户端使用：首页用空项补齐位置
 */
public class ProductInfoModel implements Serializable {
    private String id;
    private String name;
    private String imgurl;
    private String introduce;
    private String imageArray;
    private String sortNo;
    /**
     * Defaults to false; setIsNull(true) marks a padding item.
     */
    private boolean isNull;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getImageArray() {
        return imageArray;
    }

    public String getSortNo() {
        return sortNo;
    }

    public boolean getIsNull() {
        return isNull;
    }

    public void setIsNull(boolean isNull) {
        this.isNull = isNull;
    }
}
