/*
 * Groups five lists of image strings (advertise, detail, partial, primary, thumbnail) and makes
 * them Parcelable, so they can travel in an Android Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle the lists in the same order. CREATOR is the entry point Android uses to
 * rebuild an instance from a Parcel.
 */
package com.torsarex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 配饰编辑推荐里面的图片
 */

public class HomeRecommendImg implements Parcelable{

    private List<String> advertiseImg;
    /**
     * detailImgArr : []
     * partialImg : []
     * primaryImgArr : []
     * thumbImgArr : []
     */

    private List<String> detailImgArr;
    private List<String> partialImg;
    private List<String> primaryImgArr;
    private List<String> thumbImgArr;

    public List<String> getAdvertiseImg() {
        return advertiseImg;
    }

    public void setAdvertiseImg(List<String> advertiseImg) {
        this.advertiseImg = advertiseImg;
    }

    public List<String> getDetailImgArr() {
        return detailImgArr;
    }

    public void setDetailImgArr(List<String> detailImgArr) {
        this.detailImgArr = detailImgArr;
    }

    public List<String> getPartialImg() {
        return partialImg;
    }

    public void setPartialImg(List<String> partialImg) {
        this.partialImg = partialImg;
    }

    public List<String> getPrimaryImgArr() {
        return primaryImgArr;
    }

    public void setPrimaryImgArr(List<String> primaryImgArr) {
        this.primaryImgArr = primaryImgArr;
    }

    public List<String> getThumbImgArr() {
        return thumbImgArr;
    }

    public void setThumbImgArr(List<String> thumbImgArr) {
        this.thumbImgArr = thumbImgArr;
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor; adding or reordering a
     * list on only one side shifts every later list into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1 and read back as null, so unset lists are still
        // null after the round trip.
        dest.writeStringList(this.advertiseImg);
        dest.writeStringList(this.detailImgArr);
        dest.writeStringList(this.partialImg);
        dest.writeStringList(this.primaryImgArr);
        dest.writeStringList(this.thumbImgArr);
    }

    public HomeRecommendImg() {
    }

    protected HomeRecommendImg(Parcel in) {
        this.advertiseImg = in.createStringArrayList();
        this.detailImgArr = in.createStringArrayList();
        this.partialImg = in.createStringArrayList();
        this.primaryImgArr = in.createStringArrayList();
        this.thumbImgArr = in.createStringArrayList();
    }

    public static final Parcelable.Creator<HomeRecommendImg> CREATOR = new Parcelable.Creator<HomeRecommendImg>() {
        @Override
        public HomeRecommendImg createFromParcel(Parcel source) {
            return new HomeRecommendImg(source);
        }

        @Override
        public HomeRecommendImg[] newArray(int size) {
            return new HomeRecommendImg[size];
        }
    };
}
