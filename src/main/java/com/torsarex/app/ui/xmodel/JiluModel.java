/*
 * Serializable record of one settlement entry. It holds a creation time, settlement money,
 * after-tax money, tax rate, tax money, an ibox amount and a steward id, all as strings.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

public class JiluModel implements Serializable {
    private String createdOn;
    /**
     * The money fields are stored independently, and nothing here checks that they agree. For
     * example, settleMentMoney "100", taxMoney "10" and afterTaxMoney "95" are accepted without
     * complaint.
     */
    private String settleMentMoney;
    private String afterTaxMoney;
    private String iboxAmount;
    private String taxRate;
    private String stewardId;
    private String taxMoney;

    /**
     * All seven parameters are Strings, so swapping two of them still compiles. The order is
     * createdOn, settleMentMoney, afterTaxMoney, iboxAmount, taxRate, stewardId, taxMoney, which
     * differs from the field order because taxMoney comes last.
     */
    public JiluModel(String createdOn, String settleMentMoney, String afterTaxMoney, String iboxAmount, String taxRate, String stewardId, String taxMoney) {
        this.createdOn = createdOn;
        this.settleMentMoney = settleMentMoney;
        this.afterTaxMoney = afterTaxMoney;
        this.iboxAmount = iboxAmount;
        this.taxRate = taxRate;
        this.stewardId = stewardId;
        this.taxMoney = taxMoney;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public JiluModel() {
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getSettleMentMoney() {
        return settleMentMoney;
    }

    public void setSettleMentMoney(String settleMentMoney) {
        this.settleMentMoney = settleMentMoney;
    }

    public String getAfterTaxMoney() {
        return afterTaxMoney;
    }

    public void setAfterTaxMoney(String afterTaxMoney) {
        this.afterTaxMoney = afterTaxMoney;
    }

    public String getIboxAmount() {
        return iboxAmount;
    }

    public void setIboxAmount(String iboxAmount) {
        this.iboxAmount = iboxAmount;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getStewardId() {
        return stewardId;
    }

    public void setStewardId(String stewardId) {
        this.stewardId = stewardId;
    }

    public String getTaxMoney() {
        return taxMoney;
    }

    public void setTaxMoney(String taxMoney) {
        this.taxMoney = taxMoney;
    }
}
