/*
 * Root of the region tree: provinces hold cities, and cities hold counties.
 */
package com.torsarex.app.model.county;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区数据
 */
public class ListCityModel implements Serializable {
    private List<ProvinceModel> provinceList;

    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }
}
