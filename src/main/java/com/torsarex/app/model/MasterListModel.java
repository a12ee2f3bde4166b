/*
 * One row of the measurer list with an int id, name, avatar, introduction, service area and
 * distance, all read-only.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 量体师列表的一行
 */
public class MasterListModel implements Serializable {
    private int id;
    private String userName;
    private String imageUrl;
    private String introduction;
    private String serviceArea;
    /**
     * distance is text, so sorting by it numerically needs parsing first.
     */
    private String distance;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public String getDistance() {
        return distance;
    }
}
