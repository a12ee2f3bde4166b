/*
 * One month of a subordinate's contribution: month, money and box amount, all stored as unparsed
 * strings.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 下级某月的贡献
 */
public class XjModel implements Serializable {
    private String month;
    private String money;
    private String boxAmount;

    public String getMonth() {
        return month;
    }

    public String getMoney() {
        return money;
    }

    public String getBoxAmount() {
        return boxAmount;
    }
}
