/*
 * Holds the new cart entry id and an int status from the add-to-cart response.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 加入购物车的返回
 */
public class GouWuCheSucessinfoModle implements Serializable {
    private String id;
    private int status;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
