/*
 * Plain holder for an id, a priceRate and a discountType, all strings. Unlike most classes beside
 * it, it does not implement Serializable. It can be built empty or with all three values at once.
 */
package com.torsarex.app.ui.xmodel;

public class FullCutModel{
    private String id;
    private String priceRate;
    private String discountType;

    public FullCutModel() {
    }

    /**
     * Arguments go in field order: id, priceRate, then discountType.
     */
    public FullCutModel(String id, String priceRate, String discountType) {
        this.id = id;
        this.priceRate = priceRate;
        this.discountType = discountType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPriceRate() {
        return priceRate;
    }

    public void setPriceRate(String priceRate) {
        this.priceRate = priceRate;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }
}
