/*
 * A province with id and name at the top of the region tree, holding its cities; cityList is null
 * when never filled.
 */
package com.torsarex.app.model.county;

import java.io.Serializable;
import java.util.List;

public class ProvinceModel implements Serializable {
    private String id;
    private String name;
    private List<CityModel> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
