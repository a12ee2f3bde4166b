/*
 * Describes one garment of a suit: text fields for name, price, two codes, fabric, occasion and
 * introduction, plus three image lists. Every value is a read-only string or string list set only
 * from outside, so any list may be null as well as empty.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 套装里的一件服装（productSuit listProductSuitDetail）
 */
public class TzxqModel implements Serializable {
    private String name;
    private String price;
    private String productCode;
    private String numberCode;
    private String fabric;
    private String occasion;
    private String introduce;
    /**
     * The three image lists are independent: nothing ties their sizes together, so an index valid
     * in one need not be valid in another.
     */
    private List<String> primaryImg;
    private List<String> detailImg;
    private List<String> thumb;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getNumberCode() {
        return numberCode;
    }

    public String getFabric() {
        return fabric;
    }

    public String getOccasion() {
        return occasion;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<String> getPrimaryImg() {
        return primaryImg;
    }

    public List<String> getDetailImg() {
        return detailImg;
    }

    public List<String> getThumb() {
        return thumb;
    }
}
