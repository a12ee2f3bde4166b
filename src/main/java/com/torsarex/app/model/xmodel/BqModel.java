/*
 * Wraps a plain list of tag strings; list is null when never filled.
 */
package com.torsarex.app.model.xmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 评价和退款的标签
 */
public class BqModel implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
