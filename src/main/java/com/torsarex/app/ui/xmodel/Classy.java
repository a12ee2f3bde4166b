/*
 * Read-only second-level category record. Besides its own id, name and image strings, type and
 * occ_type are both kept as strings, so callers compare them textually.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 二级分类；url 与 urlName 都是图片地址
 */
public class Classy implements Serializable {
    private String id;
    private String name;
    private String type;
    private String occ_type;
    private String url;
    /**
     * Kept alongside url as a second image string, and filled only by deserialization since there
     * are no setters.
     */
    private String urlName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getOcc_type() {
        return occ_type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlName() {
        return urlName;
    }
}
