/*
 * Paged cart list: page info comes from PageBaseInfo, and the list holds read-only entries.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 商城购物车列表（shoppingCart listShopping）
 */
public class GwcModel extends PageBaseInfo implements Serializable {
    /**
     * Entries for the current page only. Merging pages is up to the caller.
     */
    private List<ShopList> list;

    public List<ShopList> getList() {
        return list;
    }

    /**
     * One cart line. Every field, prices and points included, is a string.
     */
    public static class ShopList implements Serializable {
        private String productId;
        private String storageId;
        private String userId;
        private String productName;
        private String thumb;
        /**
         * Original and sale prices are separate strings, so showing both needs no arithmetic, but
         * comparing them means parsing first.
         */
        private String productPrice;
        private String salePrice;
        private String score;

        public String getProductId() {
            return productId;
        }

        public String getStorageId() {
            return storageId;
        }

        public String getUserId() {
            return userId;
        }

        public String getProductName() {
            return productName;
        }

        public String getThumb() {
            return thumb;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getScore() {
            return score;
        }
    }
}
