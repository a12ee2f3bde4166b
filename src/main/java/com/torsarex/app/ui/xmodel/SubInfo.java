/*
 * Serializable result combining a residue string with a list of SubModel entries. toString prints
 * both, and each entry appears in Object's class-name-and-hash form because SubModel does not
 * override toString.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

public class SubInfo implements Serializable{

    /**
     * Held as a String here, while SubModel keeps its own residue as an int. Moving a value
     * between the two needs conversion.
     */
    private String residue;
    private List<SubModel> list;

    public SubInfo() {
    }

    public SubInfo(String residue, List<SubModel> list) {
        this.residue = residue;
        this.list = list;
    }

    public String getResidue() {
        return residue;
    }

    public void setResidue(String residue) {
        this.residue = residue;
    }

    public List<SubModel> getList() {
        return list;
    }

    public void setList(List<SubModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "SubInfo{" +
                "residue='" + residue + '\'' +
                ", list=" + list +
                '}';
    }
}
