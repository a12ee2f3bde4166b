/*
 * Immutable row built locally. All five values are set once through the constructor, and only
 * getters follow.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 优惠明细的一行（本地数据）：类型、订单号、日期、时间、金额，按构造参数的顺序
 */
public class DetailsModel implements Serializable {
    private String number;
    private String times;
    private String time;
    private String dingdanhao;
    private String name;

    /**
     * The arguments are stored in exactly the order they are given. All five are Strings, so
     * swapping two still compiles and only shows up as wrong text.
     */
    public DetailsModel(String number, String times, String time, String dingdanhao, String name) {
        this.number = number;
        this.times = times;
        this.time = time;
        this.dingdanhao = dingdanhao;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getTimes() {
        return times;
    }

    public String getTime() {
        return time;
    }

    public String getDingdanhao() {
        return dingdanhao;
    }

    public String getName() {
        return name;
    }
}
