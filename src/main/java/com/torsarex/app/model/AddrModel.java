/*
 * Holds one delivery address as read-only fields: the province, city and county names plus the
 * county id.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 收货地址
 * status 为 "1" 时是默认地址
 */
public class AddrModel implements Serializable {
    private String id;
    private String userName;
    private String phone;
    private String address;
    private String postalCode;
    private String province;
    private String city;
    private String county;
    private String countyId;
    private String status;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This is the only setter, so code can switch which address is the default without rebuilding
     * the object; status is a string, so compare it with equals rather than ==.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
