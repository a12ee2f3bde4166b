/*
 * One appointment: ids, status codes, mode, date and time, address, creation time, the assigned
 * measurer and the franchisee, all read-only.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 预约
 * status 0 到 3（2 已完成，3 已投诉），evaluate 1 为已评价，subscribeMode 0 或 1
 */
public class SubscribeListModel implements Serializable {
    /**
     * id and subscribeId are separate ints; this class does not tie one to the other.
     */
    private int id;
    private int subscribeId;
    private int status;
    /**
     * int codes default to 0 when missing, which reads as status 0, not evaluated and mode 0, so a
     * missing field looks like a valid value.
     */
    private int evaluate;
    private int subscribeMode;
    private String subscribeDate;
    private String time;
    private String address;
    private String createdOn;
    private QuantityUserModel quantityUser;
    private Franchisee franchisee;

    public int getId() {
        return id;
    }

    public int getSubscribeId() {
        return subscribeId;
    }

    public int getStatus() {
        return status;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public int getSubscribeMode() {
        return subscribeMode;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public QuantityUserModel getQuantityUser() {
        return quantityUser;
    }

    public Franchisee getFranchisee() {
        return franchisee;
    }
}
