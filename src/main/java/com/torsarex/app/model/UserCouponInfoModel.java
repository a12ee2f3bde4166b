/*
 * Holds two lists of UserCouponContent, appCouponList and usableCouponList, on top of BaseModel,
 * with nothing relating the two.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

import java.util.List;

public class UserCouponInfoModel extends BaseModel {

	List<UserCouponContent> appCouponList;
	List<UserCouponContent> usableCouponList;

	public List<UserCouponContent> getAppCouponList() {
		return appCouponList;
	}

	/**
	 * This setter is spelled setaAppCouponList, so callers must use that exact name to set
	 * appCouponList.
	 */
	public void setaAppCouponList(List<UserCouponContent> appCouponList) {
		this.appCouponList = appCouponList;
	}

	public List<UserCouponContent> getUsableCouponList() {
		return usableCouponList;
	}

	public void setUsableCouponList(List<UserCouponContent> usableCouponList) {
		this.usableCouponList = usableCouponList;
	}

}
