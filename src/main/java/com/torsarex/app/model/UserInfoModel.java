/*
 * Holds the logged-in user's profile, including id and token; the profile fields have setters so
 * edits can be saved back, while id, token, vipStatus, audit, userDCid and adminUserId are only
 * read.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 登录用户信息，CustomPreferences 以 JSON 保存；id 和 token 随每个请求发送
 * vipStatus 为 "7" 时是贵宾，audit 为 "1" 或 "6" 时已审核
 */
public class UserInfoModel implements Serializable {
    private String id;
    /**
     * There is no setter, so a new token comes only from a freshly filled object.
     */
    private String token;
    private String accountNo;
    private String password;
    private String userName;
    private String imageUrl;
    private String gender;
    /**
     * age is kept as a string, so numeric checks need parsing.
     */
    private String age;
    private String address;
    /**
     * vipStatus and audit are string codes, so compare them with equals; a null value matches
     * neither the VIP code nor an audited code.
     */
    private String vipStatus;
    private String audit;
    /**
     * userDCid and adminUserId are read-only strings that this class never interprets.
     */
    private String userDCid;
    private String adminUserId;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the given string as is; no checks happen here.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getAudit() {
        return audit;
    }

    public String getUserDCid() {
        return userDCid;
    }

    public String getAdminUserId() {
        return adminUserId;
    }
}
