/*
 * Serializable holder of one address string, null until setCompanyAddress is called.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 实体类
 *
 */
public class Franchisee implements Serializable {

	String companyAddress;

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

}
