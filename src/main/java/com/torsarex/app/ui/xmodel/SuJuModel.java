/*
 * Adds ten short-keyed body measurements, all kept as strings, to the fields inherited from
 * MeasureDataModel. The subclass only adds fields and getters, so both sets of values live on the
 * same object and come from the same response.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.model.MeasureDataModel;

/**
 * 我的量体数据（measureData getMyMeasureData），键为简写：
 * lw 领围、xw 胸围、fw 腹围、yw 腰围、tw 臀围、hd 横裆、xc 袖长、jk 肩宽、hyc 后衣长、kc 裤长；
 * 同一条回复也带 MeasureDataModel 的完整量体数据（身高、体重及各项全称），MydataFragment 用它显示。
 */
public class SuJuModel extends MeasureDataModel {
    /**
     * Kept as strings, so parsing and any empty-value handling happen in the caller.
     */
    private String lw;
    private String xw;
    private String fw;
    private String yw;
    private String tw;
    private String hd;
    private String xc;
    private String jk;
    private String hyc;
    private String kc;

    public String getLw() {
        return lw;
    }

    public String getXw() {
        return xw;
    }

    public String getFw() {
        return fw;
    }

    public String getYw() {
        return yw;
    }

    public String getTw() {
        return tw;
    }

    public String getHd() {
        return hd;
    }

    public String getXc() {
        return xc;
    }

    public String getJk() {
        return jk;
    }

    public String getHyc() {
        return hyc;
    }

    public String getKc() {
        return kc;
    }
}
