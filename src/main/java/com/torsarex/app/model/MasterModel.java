/*
 * Full measurer profile: identity, account number, avatar, introduction, packed introduction
 * images, and the franchisee id and name; QuantityUserModel extends it with a detailed address.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 量体师详情
 * introduceImage 形如 "[a,b]"
 */
public class MasterModel implements Serializable {
    /**
     * id is a string here while MasterListModel.id is an int, so convert when passing one to the
     * other.
     */
    private String id;
    private String userName;
    private String accountNo;
    private String imageUrl;
    private String introduction;
    private String introduceImage;
    private String franchiseeId;
    private String franchiseeName;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIntroduceImage() {
        return introduceImage;
    }

    public String getFranchiseeId() {
        return franchiseeId;
    }

    public String getFranchiseeName() {
        return franchiseeName;
    }
}
