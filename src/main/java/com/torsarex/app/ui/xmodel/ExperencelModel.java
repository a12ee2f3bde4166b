/*
 * Store record that extends Franchisee with its own display fields, all strings and read-only.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.model.Franchisee;
import java.io.Serializable;

/**
 * 体验店：加盟店（companyAddress）加上名称、介绍、图片等
 * imgDetail 形如 "[a,b]"
 */
public class ExperencelModel extends Franchisee implements Serializable {
    private String id;
    private String name;
    private String description;
    private String img;
    /**
     * A single string rather than a list, so callers strip the brackets and split on commas to get
     * each image.
     */
    private String imgDetail;
    private String serviceTEL;
    /**
     * Distance comes as display text and is not parsed here.
     */
    private String distance;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getImgDetail() {
        return imgDetail;
    }

    public String getServiceTEL() {
        return serviceTEL;
    }

    public String getDistance() {
        return distance;
    }
}
