/*
 * Holds one income summary as plain strings and serves as the reply type of genGJSR.
 * IncomeSActivity prints most fields with a unit appended. It also forwards canWithdraw and
 * canWithdrawNumber to the withdrawal screen. Values are kept as text exactly as received and are
 * never parsed as numbers here. Implementing Serializable allows an instance to be stored in a
 * Bundle or an Intent.
 */
package com.torsarex.app.ui.hh;

import java.io.Serializable;

public class IcomesModel implements Serializable {
    private String iboxSelfNumber;
    private String teamAfterTaxMoneys;
    private String iboxNumber;
    private String afterTaxMoney;
    private String teamNumber;
    private String selfAfterTaxMoneys;
    /**
     * Shown as the available income and also passed on as the TXJE extra.
     */
    private String canWithdraw;
    private String currentAdd;
    private String predict;
    /**
     * Passed on as the CISHU extra to the withdrawal screen.
     */
    private String canWithdrawNumber;

    /**
     * Every field starts null, so IncomeSActivity's string concatenation would display an unset
     * field as the text null.
     */
    public IcomesModel() {
    }

    public String getIboxSelfNumber() {
        return iboxSelfNumber;
    }

    public void setIboxSelfNumber(String iboxSelfNumber) {
        this.iboxSelfNumber = iboxSelfNumber;
    }

    public String getTeamAfterTaxMoneys() {
        return teamAfterTaxMoneys;
    }

    public void setTeamAfterTaxMoneys(String teamAfterTaxMoneys) {
        this.teamAfterTaxMoneys = teamAfterTaxMoneys;
    }

    /**
     * Displayed as a count with 个 appended.
     */
    public String getIboxNumber() {
        return iboxNumber;
    }

    public void setIboxNumber(String iboxNumber) {
        this.iboxNumber = iboxNumber;
    }

    public String getAfterTaxMoney() {
        return afterTaxMoney;
    }

    public void setAfterTaxMoney(String afterTaxMoney) {
        this.afterTaxMoney = afterTaxMoney;
    }

    public String getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }

    public String getSelfAfterTaxMoneys() {
        return selfAfterTaxMoneys;
    }

    public void setSelfAfterTaxMoneys(String selfAfterTaxMoneys) {
        this.selfAfterTaxMoneys = selfAfterTaxMoneys;
    }

    public String getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(String canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public String getCurrentAdd() {
        return currentAdd;
    }

    public void setCurrentAdd(String currentAdd) {
        this.currentAdd = currentAdd;
    }

    public String getPredict() {
        return predict;
    }

    public void setPredict(String predict) {
        this.predict = predict;
    }

    public String getCanWithdrawNumber() {
        return canWithdrawNumber;
    }

    public void setCanWithdrawNumber(String canWithdrawNumber) {
        this.canWithdrawNumber = canWithdrawNumber;
    }

    /**
     * Sets every field except iboxNumber, which stays null unless setIboxNumber is called.
     */
    public IcomesModel(String iboxSelfNumber, String teamAfterTaxMoneys, String afterTaxMoney, String teamNumber, String selfAfterTaxMoneys, String canWithdraw, String currentAdd, String predict, String canWithdrawNumber) {
        this.iboxSelfNumber = iboxSelfNumber;
        this.teamAfterTaxMoneys = teamAfterTaxMoneys;
        this.afterTaxMoney = afterTaxMoney;
        this.teamNumber = teamNumber;
        this.selfAfterTaxMoneys = selfAfterTaxMoneys;
        this.canWithdraw = canWithdraw;
        this.currentAdd = currentAdd;
        this.predict = predict;
        this.canWithdrawNumber = canWithdrawNumber;
    }
}
