/*
 * Serializable pair of an id and an int photo value; with the no-argument constructor both stay 0
 * until set.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

public class SuitSingleModel implements Serializable {
    private int id;
    private int singlePhoto;

    public SuitSingleModel() {
    }

    public SuitSingleModel(int id, int singlePhoto) {
        this.id = id;
        this.singlePhoto = singlePhoto;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSinglePhoto() {
        return singlePhoto;
    }

    public void setSinglePhoto(int singlePhoto) {
        this.singlePhoto = singlePhoto;
    }
}
