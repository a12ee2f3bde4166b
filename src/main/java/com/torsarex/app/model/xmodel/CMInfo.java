/*
 * Serializable wrapper around a list of CmModel. The no-argument constructor leaves the list null,
 * and a list passed in is stored by reference, not copied.
 */
package com.torsarex.app.model.xmodel;

import java.io.Serializable;
import java.util.List;

public class CMInfo implements Serializable {

    private List<CmModel> list;

    public CMInfo() {
    }

    public CMInfo(List<CmModel> list) {
        this.list = list;
    }

    public List<CmModel> getList() {
        return list;
    }

    public void setList(List<CmModel> list) {
        this.list = list;
    }

}
