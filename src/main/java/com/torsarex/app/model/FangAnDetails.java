/*
 * One item inside an outfit plan: type name, description, image, price as text, and a property
 * list.
 */
package com.torsarex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 搭配方案里的一件单品
 */
public class FangAnDetails implements Serializable {
    private String typeName;
    private String detailIdea;
    private String detailImg;
    /**
     * price is a string, so any arithmetic needs parsing first.
     */
    private String price;
    /**
     * Elements are typed as Object, so callers must cast or inspect each entry; the class puts no
     * type on them.
     */
    private List<Object> collocationPropertyList;

    public String getTypeName() {
        return typeName;
    }

    public String getDetailIdea() {
        return detailIdea;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public String getPrice() {
        return price;
    }

    public List<Object> getCollocationPropertyList() {
        return collocationPropertyList;
    }
}
