/*
 * Model pairing an integer id with an integer stylePhoto. It can be built empty or through the
 * two-argument constructor, and has a toString for logging.
 */
package com.torsarex.app.model.xmodel;

import com.torsarex.app.model.base.BaseModel;

public class StyleModel extends BaseModel {
    private int id;
    private int stylePhoto;

    public StyleModel() {

    }

    public StyleModel(int id, int stylePhoto) {
        this.id = id;
        this.stylePhoto = stylePhoto;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStylePhoto() {
        return stylePhoto;
    }

    public void setStylePhoto(int stylePhoto) {
        this.stylePhoto = stylePhoto;
    }

    /**
     * toString quotes stylePhoto as though it were text although it is an int, so id 3 with
     * stylePhoto 7 prints as styleModel{id=3, stylePhoto='7'}.
     */
    @Override
    public String toString() {
        return "styleModel{" + "id=" + id + ", stylePhoto='" + stylePhoto + '\'' + '}';
    }
}
