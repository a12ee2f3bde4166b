/*
 * Plain holder of one int score, 0 until set, with no validation in the setter.
 */
package com.torsarex.app.model;

public class HistoryScore {

    /**
     * 历史剩余积分
     */
    private int residueScore ;

    public int getResidueScore() {
        return residueScore;
    }

    public void setResidueScore(int residueScore) {
        this.residueScore = residueScore;
    }
}
