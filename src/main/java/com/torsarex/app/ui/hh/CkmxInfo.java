/*
 * Serializable holder for the monthly income rows. The list lives in field lsit and is exposed
 * through getList and setList, and each CkmxModel carries team income, month and self income as
 * strings.
 */
package com.torsarex.app.ui.hh;

import java.io.Serializable;
import java.util.List;

public class CkmxInfo implements Serializable {

    private List<CkmxModel> lsit;

    public CkmxInfo(List<CkmxModel> lsit) {
        this.lsit = lsit;
    }

    public CkmxInfo() {
    }

    public List<CkmxModel> getList() {
        return lsit;
    }

    public void setList(List<CkmxModel> lsit) {
        this.lsit = lsit;
    }

   /**
    * As a non-static inner class, each CkmxModel holds a reference to an enclosing CkmxInfo and
    * can only be created through one; Java serialization writes that enclosing object as well.
    */
   public class CkmxModel implements  Serializable{

        private String teamIncome;
        private String month;
        private String selfIncome;

       public CkmxModel(String teamIncome, String month, String selfIncome) {
           this.teamIncome = teamIncome;
           this.month = month;
           this.selfIncome = selfIncome;
       }

       public CkmxModel() {
       }

       public String getTeamIncome() {
           return teamIncome;
       }

       public void setTeamIncome(String teamIncome) {
           this.teamIncome = teamIncome;
       }

       public String getMonth() {
           return month;
       }

       public void setMonth(String month) {
           this.month = month;
       }

       public String getSelfIncome() {
           return selfIncome;
       }

       public void setSelfIncome(String selfIncome) {
           this.selfIncome = selfIncome;
       }
   }


}
