/*
 * Order detail whose only content is a product list. Each product mixes strings, ints and three
 * separate double prices.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单详情（userOrder queryOrderDetail）；type 为 1 是普通商品，否则是积分商品
 */
public class SCOrderModel implements Serializable {
    private List<ProductList> productList;

    public List<ProductList> getProductList() {
        return productList;
    }

    public static class ProductList implements Serializable {
        private String productName;
        private String productSize;
        private String thumb;
        /**
         * Quantity ordered. It defaults to 0 and is separate from the size of the list.
         */
        private int amount;
        /**
         * Points value, used when type marks a points product.
         */
        private int score;
        private int type;
        /**
         * List, sale and VIP prices are separate doubles that each default to 0.0, so the caller
         * chooses which one to show.
         */
        private double productPrice;
        private double salePrice;
        private double vipPrice;

        public String getProductName() {
            return productName;
        }

        public String getProductSize() {
            return productSize;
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

        public double getProductPrice() {
            return productPrice;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getVipPrice() {
            return vipPrice;
        }
    }
}
