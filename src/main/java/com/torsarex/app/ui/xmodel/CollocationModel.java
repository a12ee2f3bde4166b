/*
 * Read-only outfit scheme, filled only by deserialization. The top level carries the scheme's own
 * id, name, image, occasion and price. It also holds a list of the individual items, each with the
 * same kind of fields.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 搭配方案详情及其单品（suit getMethodDetail）
 */
public class CollocationModel implements Serializable {
    private String id;
    private String name;
    private String img;
    private String occasion;
    /**
     * The scheme price is a String, while each item's price is a double, so the two need different
     * handling when shown or summed.
     */
    private String price;
    /**
     * Can be null when the payload omits it, so check before iterating.
     */
    private List<CollocationDetailList> collocationDetailList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getOccasion() {
        return occasion;
    }

    public String getPrice() {
        return price;
    }

    public List<CollocationDetailList> getCollocationDetailList() {
        return collocationDetailList;
    }

    /**
     * One item in the scheme. Its double price defaults to 0.0 when the field is missing.
     */
    public static class CollocationDetailList implements Serializable {
        private String id;
        private String name;
        private String img;
        private String occasion;
        private double price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getOccasion() {
            return occasion;
        }

        public double getPrice() {
            return price;
        }
    }
}
