/*
 * Adds one list of DaPeiFangAnType entries to BaseModel; it is null until set, and the getter
 * hands back the stored reference.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

import java.util.List;

/**
 *
 * @功能描述 搭配页 顶端新型显示
 *
 */

public class DapeiFanganTypeModel extends BaseModel {
	List<DaPeiFangAnType> collTypeList;

	public List<DaPeiFangAnType> getCollTypeList() {
		return collTypeList;
	}

	public void setCollTypeList(List<DaPeiFangAnType> collTypeList) {
		this.collTypeList = collTypeList;
	}

}
