/*
 * Stores one property detail entry (an id, a value text and an image string) as Strings on top of
 * BaseModel. PeishiPropertyInfoModel holds lists of these.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

public class PropertyInfo extends BaseModel {
	String id;
	String detailValue;
	String detailImage;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDetailValue() {
		return detailValue;
	}

	public void setDetailValue(String detailValue) {
		this.detailValue = detailValue;
	}

	public String getDetailImage() {
		return detailImage;
	}

	public void setDetailImage(String detailImage) {
		this.detailImage = detailImage;
	}
}
