/*
 * Serializable user state record: a user id plus three int values, vip, questionnaireStatus and
 * boxing. It can be built empty or in one call with all four values.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

public class StatesModels implements Serializable {
    private String userId;
    private int vip;
    private int questionnaireStatus;
    private int boxing;

    /**
     * Leaves userId null and every int at 0. A stored 0 cannot be told apart from a value that was
     * never set.
     */
    public StatesModels() {

    }

    /**
     * Parameters follow field order: userId, vip, questionnaireStatus, boxing. The three ints can
     * be swapped without a compile error.
     */
    public StatesModels(String userId, int vip, int questionnaireStatus, int boxing) {

        this.userId = userId;
        this.vip = vip;
        this.questionnaireStatus = questionnaireStatus;
        this.boxing = boxing;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getQuestionnaireStatus() {
        return questionnaireStatus;
    }

    public void setQuestionnaireStatus(int questionnaireStatus) {
        this.questionnaireStatus = questionnaireStatus;
    }

    public int getBoxing() {
        return boxing;
    }

    public void setBoxing(int boxing) {
        this.boxing = boxing;
    }

}
