/*
 * Holds four text cells, a to d, for one row of a four-column list. They are set only in the
 * constructor and read through getters.
 */
package com.torsarex.app.ui.hh;

import java.io.Serializable;

/**
 * 收入明细列表的一行：四列文字 a 到 d（如日期、收入、税、税后收入）
 */
public class RModel implements Serializable {
    private String a;
    private String b;
    private String c;
    private String d;

    public RModel(String a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }
}
