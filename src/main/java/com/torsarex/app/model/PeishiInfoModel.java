/*
 * One accessory with id, name, images, introduction, sort number, price, stock, summary, detail
 * image and property list; only isNull has a setter.
 */
package com.torsarex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 配饰
 * isNull 只在客户端使用：首页用空项补齐位置
 * store 为库存
 */
public class PeishiInfoModel implements Serializable {
    private String id;
    private String name;
    private String imgurl;
    private String introduce;
    private String imageArray;
    private String sortNo;
    /**
     * Defaults to false, so a filled item counts as real until a placeholder is marked with
     * setIsNull(true).
     */
    private boolean isNull;
    private String price;
    /**
     * store and price are strings, so stock checks and totals need parsing.
     */
    private String store;
    private String summary;
    private String detailImg;
    /**
     * The list is null when never filled, so check it before iterating.
     */
    private List<PeishiPropertyInfoModel> accessoryPropertyList;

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

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }

    public String getSummary() {
        return summary;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public List<PeishiPropertyInfoModel> getAccessoryPropertyList() {
        return accessoryPropertyList;
    }
}
