/*
 * Holds one page of product listing data: an amount, a page count and a per-page count as Strings,
 * plus a list of ProductInfoModel, with plain accessors over BaseModel.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

import java.util.List;

public class ShangStoreInfoModel extends BaseModel {

	private String amount;
	private String pageCount;
	private String countPerPage;
	List<ProductInfoModel> productList;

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

	public List<ProductInfoModel> getProductList() {
		return productList;
	}

	/**
	 * Stores the passed list itself, so later changes the caller makes to it show here.
	 */
	public void setProductList(List<ProductInfoModel> list) {
		this.productList = list;
	}

}
