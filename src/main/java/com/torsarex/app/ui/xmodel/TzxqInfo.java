/*
 * Serializable holder for one detail response. It carries ids, a code and titles as strings, three
 * string lists named primaryImg, detailImg and thumb, and a list of TzxqModel items. The full
 * constructor assigns every argument unchanged, so the object shares the caller's lists instead of
 * copying them. toString prints every field for logging.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

public class TzxqInfo implements Serializable {
    /**
     * With the empty constructor every list field stays null until its setter runs, so readers
     * must check before iterating.
     */
    private List<String> primaryImg;
    private String suitId;
    private String subTitle;
    private List<String> detailImg;
    private String suitName;
    private String numberCode;
    private String mainTitle;
    private List<String> thumb;
    /**
     * How these items appear in toString depends on TzxqModel's own toString.
     */
    private List<TzxqModel> productList;

    public TzxqInfo() {
    }

    /**
     * Six of the nine parameters are Strings; swapping two of them still compiles, so match
     * arguments to the field names by position.
     */
    public TzxqInfo(List<String> primaryImg, String suitId, String subTitle, List<String> detailImg, String suitName, String numberCode, String mainTitle, List<String> thumb, List<TzxqModel> productList) {
        this.primaryImg = primaryImg;
        this.suitId = suitId;
        this.subTitle = subTitle;
        this.detailImg = detailImg;
        this.suitName = suitName;
        this.numberCode = numberCode;
        this.mainTitle = mainTitle;
        this.thumb = thumb;
        this.productList = productList;
    }

    /**
     * String fields are wrapped in single quotes and lists use their own toString; suitId "7"
     * prints as suitId='7', and a null field prints as null.
     */
    @Override
    public String toString() {
        return "TzxqInfo{" +
                "primaryImg=" + primaryImg +
                ", suitId='" + suitId + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", detailImg=" + detailImg +
                ", suitName='" + suitName + '\'' +
                ", numberCode='" + numberCode + '\'' +
                ", mainTitle='" + mainTitle + '\'' +
                ", thumb=" + thumb +
                ", productList=" + productList +
                '}';
    }

    public List<String> getPrimaryImg() {
        return primaryImg;
    }

    public void setPrimaryImg(List<String> primaryImg) {
        this.primaryImg = primaryImg;
    }

    public String getSuitId() {
        return suitId;
    }

    public void setSuitId(String suitId) {
        this.suitId = suitId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<String> getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(List<String> detailImg) {
        this.detailImg = detailImg;
    }

    public String getSuitName() {
        return suitName;
    }

    public void setSuitName(String suitName) {
        this.suitName = suitName;
    }

    public String getNumberCode() {
        return numberCode;
    }

    public void setNumberCode(String numberCode) {
        this.numberCode = numberCode;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public List<TzxqModel> getProductList() {
        return productList;
    }

    public void setProductList(List<TzxqModel> productList) {
        this.productList = productList;
    }
}
