/*
 * Mutable holder for a numeric rate alongside two preformatted strings for the used and remaining
 * amounts. Each setter changes only its own field, so nothing keeps the strings in step with rate.
 */
package com.torsarex.app.model;

public class VipRateBean {
    private double rate;
    private String usedRateStr;
    private String leftRateStr;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getUsedRateStr() {
        return usedRateStr;
    }

    public void setUsedRateStr(String usedRateStr) {
        this.usedRateStr = usedRateStr;
    }

    public String getLeftRateStr() {
        return leftRateStr;
    }

    public void setLeftRateStr(String leftRateStr) {
        this.leftRateStr = leftRateStr;
    }
}
