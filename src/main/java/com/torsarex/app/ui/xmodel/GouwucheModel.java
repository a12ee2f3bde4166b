/*
 * Cart payload whose only content is a list of entries. The outer list and each entry's fields
 * come from deserialization.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车（shoppingCart appGetShoppingList）
 * typeId 3 为套装、4 为单品；size 为 "-1" 表示没有尺码；store 为库存
 */
public class GouwucheModel implements Serializable {
    /**
     * May be null when the cart payload has no list, so guard before reading its size.
     */
    private List<ShopCartList> shoppingCartList;

    public List<ShopCartList> getShoppingCartList() {
        return shoppingCartList;
    }

    /**
     * One cart entry. cartId is a separate field from id, and typeId selects how the entry is
     * treated. Only number has a setter, so quantity is the one value the app changes in place.
     */
    public static class ShopCartList implements Serializable {
        private int cartId;
        private int id;
        private int typeId;
        private int number;
        /**
         * A boxed Double, so it can be null. Unboxing a null in arithmetic throws a
         * NullPointerException.
         */
        private Double price;
        private String name;
        private String img;
        private String introduce;
        private String size;
        /**
         * Stock arrives as a string and has to be parsed before comparing it with number.
         */
        private String store;
        private String createdOn;

        public int getCartId() {
            return cartId;
        }

        public int getId() {
            return id;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getNumber() {
            return number;
        }

        /**
         * Changes the shared entry object, so any adapter holding it sees the new quantity on its
         * next bind.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        public Double getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getSize() {
            return size;
        }

        public String getStore() {
            return store;
        }

        public String getCreatedOn() {
            return createdOn;
        }
    }
}
