/*
 * Serializable wrapper around a list of LbModel entries. toString prints the list, and each entry
 * is rendered by LbModel's own toString.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

public class LBInfo implements Serializable {
    private List<LbModel> list;

    public LBInfo() {
    }

    /**
     * Stores the given list reference as is; a null argument leaves the list null.
     */
    public LBInfo(List<LbModel> list) {

        this.list = list;
    }

    public List<LbModel> getList() {
        return list;
    }

    public void setList(List<LbModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "LBInfo{" +
                "list=" + list +
                '}';
    }
}
