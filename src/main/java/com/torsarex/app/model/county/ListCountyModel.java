/*
 * Page of CountyModel entries that extends PageBaseInfo for its inherited fields. The list stays
 * null until setCountyList is called.
 */
package com.torsarex.app.model.county;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class ListCountyModel extends PageBaseInfo implements Serializable {
    List<CountyModel> countyList;

    public List<CountyModel> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<CountyModel> countyList) {
        this.countyList = countyList;
    }
}
