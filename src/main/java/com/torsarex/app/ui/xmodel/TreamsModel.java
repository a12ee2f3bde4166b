/*
 * Serializable record of five values: expectMoney, name, money and lowerStewardId as strings, and
 * boxAmount as an int. The full constructor sets all five. The empty one leaves the strings null
 * and boxAmount 0 until setters fill them.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

public class TreamsModel implements Serializable {
    /**
     * Money amounts are held as strings, so any arithmetic needs the caller to parse them first.
     */
    private String expectMoney;
    private int boxAmount;
    private String name;
    private String money;
    private String lowerStewardId;
    public TreamsModel() {
    }

    public TreamsModel(String expectMoney, int boxAmount, String name, String money, String lowerStewardId) {
        this.expectMoney = expectMoney;
        this.boxAmount = boxAmount;
        this.name = name;
        this.money = money;
        this.lowerStewardId = lowerStewardId;
    }

    public String getLowerStewardId() {
        return lowerStewardId;
    }

    public void setLowerStewardId(String lowerStewardId) {
        this.lowerStewardId = lowerStewardId;
    }

    public String getExpectMoney() {
        return expectMoney;
    }

    public void setExpectMoney(String expectMoney) {
        this.expectMoney = expectMoney;
    }

    public int getBoxAmount() {
        return boxAmount;
    }

    public void setBoxAmount(int boxAmount) {
        this.boxAmount = boxAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
