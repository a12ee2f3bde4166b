/*
 * Wraps a list of XjModel items; the only constructor stores the given list reference, so
 * instances always start from a list the caller supplies.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

public class XJinfo implements Serializable {
    private List<XjModel> list;

    public XJinfo(List<XjModel> list){
        this.list=list;
    }


    public List<XjModel> getList() {
        return list;
    }

    public void setList(List<XjModel> list) {
        this.list = list;
    }
}
