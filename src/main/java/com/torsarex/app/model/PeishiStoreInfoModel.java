/*
 * Holds one page of accessory listing data: an amount, a page count and a per-page count, plus two
 * lists of PeishiInfoModel, with plain accessors over BaseModel.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

import java.util.List;

public class PeishiStoreInfoModel extends BaseModel {

	/**
	 * The three counts are Strings, so paging code must parse them before doing arithmetic. Null
	 * or non-numeric values are not caught here.
	 */
	private String amount;
	private String pageCount;
	private String countPerPage;
	/**
	 * accessoryList and accessoryTypeList share an element type but are set and read
	 * independently.
	 */
	List<PeishiInfoModel> accessoryList;
	List<PeishiInfoModel> accessoryTypeList;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPageCount() {
		return pageCount;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

	public String getCountPerPage() {
		return countPerPage;
	}

	public void setCountPerPage(String countPerPage) {
		this.countPerPage = countPerPage;
	}

	public List<PeishiInfoModel> getAccessoryList() {
		return accessoryList;
	}

	public void setAccessoryList(List<PeishiInfoModel> accessoryList) {
		this.accessoryList = accessoryList;
	}

	public List<PeishiInfoModel> getAccessoryTypeList() {
		return accessoryTypeList;
	}

	public void setAccessoryTypeList(List<PeishiInfoModel> accessoryTypeList) {
		this.accessoryTypeList = accessoryTypeList;
	}
}
