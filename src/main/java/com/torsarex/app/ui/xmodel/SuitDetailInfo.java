/*
 * Pairs a suit's Title (name, price, description, main image) with the SuitDetailsModel items it
 * contains, layered on PageBaseInfo. Title is a Serializable static nested class, so the suit and
 * its products serialize together as one tree.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 套装详情（suit appGetProductList）：套装本身和其中的单品
 */
public class SuitDetailInfo extends PageBaseInfo implements Serializable {
    private Title title;
    private List<SuitDetailsModel> productList;

    public Title getTitle() {
        return title;
    }

    public List<SuitDetailsModel> getProductList() {
        return productList;
    }

    public static class Title implements Serializable {
        private String name;
        private String price;
        private String description;
        private String mainImg;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }

        public String getMainImg() {
            return mainImg;
        }
    }
}
