/*
 * Callbacks for address editing: the loaded province, city and county list or a failure message,
 * plus success of add, update and delete.
 */
package com.torsarex.app.utils;

import com.torsarex.app.model.county.ProvinceModel;

import java.util.List;

public interface EditAddressView {

    void getProvinceCityCountySuccess(List<ProvinceModel> mAreaModels);

    void getProvinceCityCountyFail(String msg);

    void addMyAddrSuccess();

    void updateMyAddrSuccess();

    void deleteMyAddrSuccess();
}
