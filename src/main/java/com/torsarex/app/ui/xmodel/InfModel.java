/*
 * One invited user: three display strings plus an int VIP flag.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 邀请的用户；vipStatus 为 0 表示不是会员
 */
public class InfModel implements Serializable {
    private String userName;
    private String accountNo;
    private String imageUrl;
    /**
     * An int that defaults to 0 when absent, so a missing flag reads as non-member.
     */
    private int vipStatus;

    public String getUserName() {
        return userName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getVipStatus() {
        return vipStatus;
    }
}
