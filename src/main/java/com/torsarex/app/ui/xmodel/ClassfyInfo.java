/*
 * Serializable holder for a single list of Classy entries, read and replaced whole through its
 * getter and setter.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

public class ClassfyInfo implements Serializable {
    private List<Classy> list;

    public List<Classy> getList() {
        return list;
    }

    public void setList(List<Classy> list) {
        this.list = list;
    }
}
