/*
 * Reuses every MasterModel field and adds one read-only detailed address string.
 */
package com.torsarex.app.model;

/**
 * 预约和评价里的量体师，另带详细地址
 */
public class QuantityUserModel extends MasterModel {
    private String detailedAddress;

    public String getDetailedAddress() {
        return detailedAddress;
    }
}
