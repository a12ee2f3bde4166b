/*
 * Serializable record for one deposit subscription identified by depositSubscibeId. It carries
 * totalNumber, usedNumber and residue counts as ints. It can be built empty, which leaves every
 * count at 0, or in one call through the four-argument constructor.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

public class SubModel implements Serializable {
        private String depositSubscibeId;
        private int totalNumber;
        private int usedNumber;
        /**
         * Stored, not derived. Nothing keeps it equal to totalNumber minus usedNumber, so (10, 3,
         * 5) is accepted as is.
         */
        private int residue;

    public SubModel() {
    }

    /**
     * The three int parameters come in the order totalNumber, usedNumber, residue, and swapping
     * them still compiles.
     */
    public SubModel(String depositSubscibeId, int totalNumber, int usedNumber, int residue) {

        this.depositSubscibeId = depositSubscibeId;
        this.totalNumber = totalNumber;
        this.usedNumber = usedNumber;
        this.residue = residue;
    }

    public String getDepositSubscibeId() {
        return depositSubscibeId;
    }

    public void setDepositSubscibeId(String depositSubscibeId) {
        this.depositSubscibeId = depositSubscibeId;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getUsedNumber() {
        return usedNumber;
    }

    public void setUsedNumber(int usedNumber) {
        this.usedNumber = usedNumber;
    }

    public int getResidue() {
        return residue;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }
}
