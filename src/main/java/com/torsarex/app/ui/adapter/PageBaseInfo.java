/*
 * Serializable bean holding a page count, the current page, an amount and the items per page,
 * exposed through plain getters and setters. Nothing checks that these values agree with each
 * other.
 */
package com.torsarex.app.ui.adapter;

import java.io.Serializable;

/**
 * 后台分页信息
 * 
 */
public class PageBaseInfo implements Serializable {
	private int pageCount;
	private int current_page;
	private int amount;
	private int countPerPage;

	public int getPageCount() {
		return pageCount;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	public int getCurrent_page() {
		return current_page;
	}
	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public int getCountPerPage() {
		return countPerPage;
	}
	public void setCountPerPage(int countPerPage) {
		this.countPerPage = countPerPage;
	}
	
}
