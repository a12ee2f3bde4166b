/*
 * Extends NOrderModel with an order id, a status string and a product list.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 盒子的确认订单：下单返回的价格信息（NOrderModel）加上订单 id、状态和商品
 * status 为 "0" 表示还没支付
 */
public class QrddInfo extends NOrderModel implements Serializable {
    private String orderId;
    /**
     * A string, so compare it with "0".equals(status) rather than by number or with ==.
     */
    private String status;
    /**
     * May be null when the reply omits products.
     */
    private List<QrddModel> productList;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public List<QrddModel> getProductList() {
        return productList;
    }

    /**
     * One product: id, name, price and sort key, all strings.
     */
    public static class QrddModel implements Serializable {
        private String productId;
        private String productName;
        private String productPrice;
        private String productSort;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductSort() {
            return productSort;
        }
    }
}
