/*
 * One size entry: the displayed size and its id, both read-only strings.
 */
package com.torsarex.app.model.xmodel;

import java.io.Serializable;

/**
 * 尺码
 */
public class CmModel implements Serializable {
    private String size;
    private String sizeId;

    public String getSize() {
        return size;
    }

    public String getSizeId() {
        return sizeId;
    }
}
