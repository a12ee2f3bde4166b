/*
 * Holds a recommended product and makes it Parcelable so it can travel in an Intent or Bundle:
 * writeToParcel writes six strings and then the nested image, and the protected constructor,
 * reached through CREATOR, reads them back in that exact order.
 */
package com.torsarex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页推荐商品，经 Intent 以 Parcelable 传给商品详情
 */
public class HomeRecommend implements Parcelable {
    private String productId;
    private String product_code;
    private String product_name;
    private String giftProductId;
    private String salePrice;
    private String vipPrice;
    private HomeRecommendImg img;

    public String getProductId() {
        return productId;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getGiftProductId() {
        return giftProductId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public HomeRecommendImg getImg() {
        return img;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.productId);
        dest.writeString(this.product_code);
        dest.writeString(this.product_name);
        dest.writeString(this.giftProductId);
        dest.writeString(this.salePrice);
        dest.writeString(this.vipPrice);
        // The nested image goes last; a null img is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.img, flags);
    }

    protected HomeRecommend(Parcel in) {
        this.productId = in.readString();
        this.product_code = in.readString();
        this.product_name = in.readString();
        this.giftProductId = in.readString();
        this.salePrice = in.readString();
        this.vipPrice = in.readString();
        // The class loader of HomeRecommendImg is passed so Android can find that class's CREATOR
        // when unmarshalling.
        this.img = in.readParcelable(HomeRecommendImg.class.getClassLoader());
    }

    /**
     * Must stay a public static field named exactly CREATOR, because Android looks it up by
     * reflection when reading the object back.
     */
    public static final Parcelable.Creator<HomeRecommend> CREATOR = new Parcelable.Creator<HomeRecommend>() {
        @Override
        public HomeRecommend createFromParcel(Parcel source) {
            return new HomeRecommend(source);
        }

        @Override
        public HomeRecommend[] newArray(int size) {
            // Only allocates the array; every entry stays null until filled.
            return new HomeRecommend[size];
        }
    };
}
