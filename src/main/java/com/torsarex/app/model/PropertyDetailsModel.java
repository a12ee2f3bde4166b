/*
 * A write-only pair of property name and value with no getters, so the values leave this class
 * only through serialisation or reflection.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 下单时选中的一项属性
 */
public class PropertyDetailsModel implements Serializable {
    private String propertyName;
    private String propertyValue;

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }
}
