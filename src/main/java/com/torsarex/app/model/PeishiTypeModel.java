/*
 * Wraps a single list of PeishiType entries on top of BaseModel, with a plain getter and setter
 * and no other logic.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

import java.util.List;

/**
 * 配饰分类
 *
 */
public class PeishiTypeModel extends BaseModel {
	List<PeishiType> accessoryTypeList;

	public List<PeishiType> getAccessoryTypeList() {
		return accessoryTypeList;
	}

	public void setAccessoryTypeList(List<PeishiType> accessoryTypeList) {
		this.accessoryTypeList = accessoryTypeList;
	}

}
