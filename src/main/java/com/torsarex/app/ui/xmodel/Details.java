/*
 * Add-to-cart reply with two ints. Both default to 0 when missing, and 0 is not the success value.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 加入购物车的返回，status 为 2 表示成功
 */
public class Details implements Serializable {
    private int id;
    private int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
