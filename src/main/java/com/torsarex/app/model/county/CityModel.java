/*
 * A city with id, name, its counties and its index in the province list.
 */
package com.torsarex.app.model.county;

import java.io.Serializable;
import java.util.List;

/**
 * location 为在上一级列表中的位置
 */
public class CityModel implements Serializable {
    private String id;
    private String name;
    private int location;
    private List<CountyModel> countyList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLocation() {
        return location;
    }

    /**
     * The only setter, so the index can be written after parsing, once the city's position in its
     * province list is known.
     */
    public void setLocation(int location) {
        this.location = location;
    }

    public List<CountyModel> getCountyList() {
        return countyList;
    }
}
