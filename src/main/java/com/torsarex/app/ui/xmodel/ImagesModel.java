/*
 * Holder pairing an image URL with a success flag, extending BaseModel. The no-argument
 * constructor leaves imageurl null and success false.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.model.base.BaseModel;

public class ImagesModel extends BaseModel {

    private String imageurl;
    private boolean success;

    public ImagesModel() {
    }

    public ImagesModel(String imageurl, boolean success) {

        this.imageurl = imageurl;
        this.success = success;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
