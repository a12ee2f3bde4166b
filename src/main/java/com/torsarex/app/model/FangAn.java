/*
 * One outfit plan summary with id, main name, main image and creation time, all strings and
 * read-only.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 搭配方案
 * occasion 为适用场合的编号
 */
public class FangAn implements Serializable {
    private String id;
    private String mainName;
    private String mainImg;
    private String createOn;
    /**
     * occasion stays a string code, so comparisons must use equals.
     */
    private String occasion;

    public String getId() {
        return id;
    }

    public String getMainName() {
        return mainName;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getOccasion() {
        return occasion;
    }
}
