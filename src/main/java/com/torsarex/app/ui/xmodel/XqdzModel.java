/*
 * Serializable record of ten string fields: refund ids, name, phone and address, a customer id,
 * status, type, fitting number and time. The nine-argument constructor sets every field except
 * refundId, which only setRefundId assigns. Status, type and time are plain strings, so comparing
 * or parsing them is left to callers.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

public class XqdzModel implements Serializable {

    /**
     * Not set by either constructor; stays null until setRefundId is called.
     */
    private String refundId;
    private String refundPhone;
    private String customerId;
    private String refundAddressId;
    private String status;
    private String refundName;
    private String fittingNo;
    private String refundDetailAddress;
    private String type;
    private String refundTime;

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public XqdzModel() {
    }

    /**
     * Nine String parameters in a fixed order; because they share one type, swapped arguments
     * compile without error, so match each position against the field it sets.
     */
    public XqdzModel(String refundPhone, String customerId, String refundAddressId, String status,
                     String refundName, String fittingNo, String refundDetailAddress, String type, String refundTime)
    {
        this.refundPhone = refundPhone;
        this.customerId = customerId;
        this.refundAddressId = refundAddressId;
        this.status = status;
        this.refundName = refundName;
        this.fittingNo = fittingNo;
        this.refundDetailAddress = refundDetailAddress;
        this.type = type;
        this.refundTime = refundTime;
    }

    public String getRefundPhone() {
        return refundPhone;
    }

    public void setRefundPhone(String refundPhone) {
        this.refundPhone = refundPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getRefundAddressId() {
        return refundAddressId;
    }

    public void setRefundAddressId(String refundAddressId) {
        this.refundAddressId = refundAddressId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }

    public String getFittingNo() {
        return fittingNo;
    }

    public void setFittingNo(String fittingNo) {
        this.fittingNo = fittingNo;
    }

    public String getRefundDetailAddress() {
        return refundDetailAddress;
    }

    public void setRefundDetailAddress(String refundDetailAddress) {
        this.refundDetailAddress = refundDetailAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }
}
