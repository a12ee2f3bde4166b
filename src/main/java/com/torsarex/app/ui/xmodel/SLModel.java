/*
 * Serializable pair of lists, SList entries and BannersModel banners. They are filled together by
 * the two-argument constructor or separately by the setters.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

public class SLModel implements Serializable {

/**
 * Both fields are package-private, so classes in this package can read them without the getters.
 */
List<SList> list;
List<BannersModel> banner;


    public SLModel() {
    }

    public SLModel(List<SList> list, List<BannersModel> banner) {

        this.list = list;
        this.banner = banner;
    }

    public List<SList> getList() {
        return list;
    }

    public void setList(List<SList> list) {
        this.list = list;
    }

    public List<BannersModel> getBanner() {
        return banner;
    }

    public void setBanner(List<BannersModel> banner) {
        this.banner = banner;
    }
}
