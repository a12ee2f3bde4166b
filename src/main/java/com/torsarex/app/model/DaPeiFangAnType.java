/*
 * A mutable id and name pair; PeishiType extends it, so a change here also changes the accessory
 * category shape.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 搭配方案类型
 */
public class DaPeiFangAnType implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
