/*
 * Serializable page result holding a list of ExperencelModel entries alongside what it inherits
 * from PageBaseInfo.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class Experiencel extends PageBaseInfo implements Serializable {

    /**
     * Package-private, so classes in this package can reach it without the getter.
     */
    List<ExperencelModel> list;

    public List<ExperencelModel> getList() {
        return list;
    }

    public void setList(List<ExperencelModel> list) {
        this.list = list;
    }
}
