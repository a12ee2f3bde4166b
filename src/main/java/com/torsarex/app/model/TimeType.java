/*
 * Holds one int type code; a missing field reads as 0.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * type 为 0 时休息，1 和 2 时带时间列表
 */
public class TimeType implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
