/*
 * Carries a single product's detail: a list of detail strings plus a nested Product that owns its
 * Size list. Product and Size are Serializable static nested classes, so the whole tree serializes
 * as one object. Nothing here assigns a field, so every getter returns null, or 0 for type, until
 * the object is filled from outside.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 单品详情（suit appGetProduct）
 * property 依次为产品编号、面料、工艺、场合（"1" 到 "7"）
 */
public class SingModel extends PageBaseInfo implements Serializable {
    private List<String> detailList;
    private Product product;

    public List<String> getDetailList() {
        return detailList;
    }

    public Product getProduct() {
        return product;
    }

    public static class Product implements Serializable {
        private String img;
        private String introduce;
        private String name;
        private String price;
        /**
         * An int, so it reads as 0 whenever it was never set.
         */
        private int type;
        /**
         * Positional list whose index meaning the class comment gives; a short or null list has to
         * be checked before reading an index.
         */
        private List<String> property;
        private List<Size> size;

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public List<String> getProperty() {
            return property;
        }

        public List<Size> getSize() {
            return size;
        }
    }

    public static class Size implements Serializable {
        private String id;
        private String size;

        public String getId() {
            return id;
        }

        public String getSize() {
            return size;
        }
    }
}
