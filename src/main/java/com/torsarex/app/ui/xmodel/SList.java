/*
 * Plain read-only record for one article: seven string fields with getters and no setters or
 * constructor, so the class itself never assigns a value and each stays null unless
 * deserialization or reflection fills it.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 一篇文章；typeName 是图片地址
 */
public class SList implements Serializable {
    private String name;
    private String description;
    private String author;
    private String read;
    private String img;
    private String typeName;
    private String url;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public String getRead() {
        return read;
    }

    public String getImg() {
        return img;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrl() {
        return url;
    }
}
