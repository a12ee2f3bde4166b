/*
 * Serializable pair of strings. The only constructor takes userDCid, so code cannot create an
 * instance without one, and audit stays null until setAudit is called.
 */
package com.torsarex.app.model;

import java.io.Serializable;

public class GjidModel implements Serializable {

    public GjidModel(String userDCid) {
        this.userDCid = userDCid;
    }

    private String audit;
    private String userDCid;

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getUserDCid() {
        return userDCid;
    }

    public void setUserDCid(String userDCid) {
        this.userDCid = userDCid;
    }
}
