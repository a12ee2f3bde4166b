/*
 * Pairs a property name with a list of PropertyInfo detail entries, on top of BaseModel. The class
 * only stores and returns these references.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

import java.util.List;

public class PeishiPropertyInfoModel extends BaseModel {

	String propertyName;
	/**
	 * The getter returns this list itself, so changes a caller makes to it show in this object.
	 */
	List<PropertyInfo> accessoryPropertyDetailList;

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public List<PropertyInfo> getAccessoryPropertyDetailList() {
		return accessoryPropertyDetailList;
	}

	public void setAccessoryPropertyDetailList(
			List<PropertyInfo> accessoryPropertyDetailList) {
		this.accessoryPropertyDetailList = accessoryPropertyDetailList;
	}
}
