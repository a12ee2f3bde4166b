/*
 * Wraps the shopping cart: an item count plus ShopCard lines, each with a cart id, product, size,
 * thumbnail, amount, score, type and three double prices.
 */
package com.torsarex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 购物车列表
 */
public class ShopCardList implements Serializable {
    /**
     * Stored separately from the list and not derived from list.size() here.
     */
    private int item_count;
    private List<ShopCard> list;

    public int getItem_count() {
        return item_count;
    }

    public List<ShopCard> getList() {
        return list;
    }

    public static class ShopCard implements Serializable {
        private String shoppingCartId;
        private String productName;
        private String size;
        private String thumb;
        private int amount;
        /**
         * score and type are plain ints with no meaning fixed by this class; 0 is also what a
         * missing field gives.
         */
        private int score;
        private int type;
        private double salePrice;
        private double vipPrice;
        /**
         * Three prices sit side by side; the caller decides which one applies, because this class
         * computes none.
         */
        private double productPrice;

        public String getShoppingCartId() {
            return shoppingCartId;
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

        public int getScore() {
            return score;
        }

        public int getType() {
            return type;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public double getProductPrice() {
            return productPrice;
        }
    }
}
