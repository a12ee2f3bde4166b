/*
 * Serializable bean for one withdrawal record, holding its creation time, id, withdrawn amount,
 * withdrawable amount and status, all as strings except the status.
 */
package com.torsarex.app.ui.hh;

import java.io.Serializable;

public class TxjlModel implements Serializable {

    private String createdOn;
    private String id;
    private String withdraw;
    private String canWithdraw;
    /**
     * Status is a plain int; nothing here defines its values.
     */
    private int status;

    /**
     * Leaves every field at its default: null strings and status 0.
     */
    public TxjlModel() {
    }

    /**
     * Arguments follow field order: createdOn, id, withdraw, canWithdraw, status.
     */
    public TxjlModel(String createdOn, String id, String withdraw, String canWithdraw, int status) {
        this.createdOn = createdOn;
        this.id = id;
        this.withdraw = withdraw;
        this.canWithdraw = canWithdraw;
        this.status = status;
    }



    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(String canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
