/*
 * Wraps a list of size entries.
 */
package com.torsarex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 商品尺码列表
 */
public class ProductAttrList implements Serializable {
    private List<Attr> list;

    public List<Attr> getList() {
        return list;
    }

    public static class Attr implements Serializable {
        private String size;

        public String getSize() {
            return size;
        }

        /**
         * Unlike most models here, Attr can be built directly from a size string, so callers can
         * add sizes themselves.
         */
        public Attr(String size) {
            this.size = size;
        }
    }
}
