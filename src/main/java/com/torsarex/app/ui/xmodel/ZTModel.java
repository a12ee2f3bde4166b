/*
 * Holds a user's box status as read-only values. The four int fields read 0 whenever never set,
 * which for questionnaireStatus is the same as the not-filled value. vipStatus is a String, so
 * comparing it with "7" needs equals rather than ==.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 用户盒子状态（deposit getByCustomerId）
 * status 为盒子进度，questionnaireStatus 为 0 表示还没填问卷，vipStatus 为 "7" 是会员
 */
public class ZTModel implements Serializable {
    private int status;
    private int boxNum;
    private int customizedType;
    private int questionnaireStatus;
    private String depositId;
    private String vipStatus;
    private String residue;
    private String phone;

    public int getStatus() {
        return status;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public int getCustomizedType() {
        return customizedType;
    }

    public int getQuestionnaireStatus() {
        return questionnaireStatus;
    }

    public String getDepositId() {
        return depositId;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getResidue() {
        return residue;
    }

    public String getPhone() {
        return phone;
    }
}
