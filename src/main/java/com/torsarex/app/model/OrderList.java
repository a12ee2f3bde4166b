/*
 * Wraps an order list in which each Order holds its number, creation time and one OrderDetail with
 * thumbnail, product name, size and two prices as strings.
 */
package com.torsarex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 订单列表
 */
public class OrderList implements Serializable {
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    public static class Order implements Serializable {
        private String orderNo;
        private String createdOn;
        /**
         * A single detail object rather than a list, so this model holds one product per order.
         */
        private OrderDetail orderDetail;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public OrderDetail getOrderDetail() {
            return orderDetail;
        }
    }

    public static class OrderDetail implements Serializable {
        private String thumb;
        private String productName;
        private String productSize;
        /**
         * Prices are strings here, unlike the double prices in BoxList and ShopCardList, so parse
         * them before doing arithmetic.
         */
        private String salePrice;
        private String vipPrice;

        public String getThumb() {
            return thumb;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSize() {
            return productSize;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }
    }
}
