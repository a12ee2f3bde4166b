/*
 * Holds one outfit plan on top of BaseModel: id, type, occasion and body-shape codes, name, image
 * and publish-time strings, plus a list of FangAnDetails entries. The accessors read and write the
 * fields directly, with no checks and no copying of the list.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

import java.util.List;

public class DaPeiFADetailsInfoModel extends BaseModel {
	private int id;
	private int typeId;// 方案类型
	private String mainName;// 方案名称
	private String mainImg;// 方案图片
	private int occasion;// 适用场合
	private int shape;// 针对体型
	private String createdOn;// 发布时间
	private List<FangAnDetails> collocationDetailList;

	public String getMainName() {
		return mainName;
	}

	public void setMainName(String mainName) {
		this.mainName = mainName;
	}

	public String getMainImg() {
		return mainImg;
	}

	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}

	/**
	 * The accessor pair is named createOn while the field is createdOn, so code that maps by field
	 * name and code that maps by accessor name see different property names.
	 */
	public String getCreateOn() {
		return createdOn;
	}

	public void setCreateOn(String createdOn) {
		this.createdOn = createdOn;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getShape() {
		return shape;
	}

	public void setShape(int shape) {
		this.shape = shape;
	}

	public int getOccasion() {
		return occasion;
	}

	public void setOccasion(int occasion) {
		this.occasion = occasion;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<FangAnDetails> getCollocationDetailList() {
		return collocationDetailList;
	}

	public void setCollocationDetailList(
			List<FangAnDetails> collocationDetailList) {
		this.collocationDetailList = collocationDetailList;
	}

}
