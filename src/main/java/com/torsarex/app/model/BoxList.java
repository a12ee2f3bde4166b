/*
 * Wraps a box list result: item_count plus a list of Box entries, each a product line with name,
 * size, thumbnail, amount and two prices.
 */
package com.torsarex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 盒子列表
 */
public class BoxList implements Serializable {
    /**
     * item_count is a separate int and is not derived from list.size() here, so the two can
     * differ.
     */
    private int item_count;
    private List<Box> list;

    public int getItem_count() {
        return item_count;
    }

    public List<Box> getList() {
        return list;
    }

    public static class Box implements Serializable {
        private String boxCartId;
        private String productName;
        private String size;
        private String thumb;
        private int amount;
        /**
         * salePrice and vipPrice are doubles here, unlike the string prices in
         * OrderList.OrderDetail.
         */
        private double salePrice;
        private double vipPrice;

        public String getBoxCartId() {
            return boxCartId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSize() {
            return size;
        }

        public String getThumb() {
            return thumb;
        }

        public int getAmount() {
            return amount;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getVipPrice() {
            return vipPrice;
        }
    }
}
