/*
 * Serializable record of a user id, a score id and a remaining score. The score is a double,
 * whereas the price and money fields elsewhere in this package are strings.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

public class JfModel implements Serializable {
    private String userId;
    /**
     * A double cannot hold every decimal fraction exactly, so adding 0.1 and 0.2 yields
     * 0.30000000000000004. Any displayed score may need rounding.
     */
    private double residueScore;
    private String scoreId;

    public JfModel() {
    }

    public JfModel(String userId, double residueScore, String scoreId) {
        this.userId = userId;
        this.residueScore = residueScore;
        this.scoreId = scoreId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getResidueScore() {
        return residueScore;
    }

    public void setResidueScore(double residueScore) {
        this.residueScore = residueScore;
    }

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }
}
