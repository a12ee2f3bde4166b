/*
 * A mutable row for a sortable city picker list; every field has a setter, so callers can build
 * and reorder rows themselves rather than only reading them.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 城市选择列表的一行：名称、拼音首字母、地区 id 和在上一级列表中的位置
 */
public class BrandExampleModel implements Serializable {
    private String name;
    private String sortLetter;
    private String countyId;
    /**
     * An int index that stays 0 when never set, so an unset row points at the first entry of the
     * parent list.
     */
    private int location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
