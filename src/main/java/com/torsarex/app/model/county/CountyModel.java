/*
 * A county with id, name and parent-list index, all read-only; location is 0 when missing, the
 * same as the first position.
 */
package com.torsarex.app.model.county;

import java.io.Serializable;

/**
 * location 为在上一级列表中的位置
 */
public class CountyModel implements Serializable {
    private String id;
    private String name;
    private int location;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLocation() {
        return location;
    }
}
