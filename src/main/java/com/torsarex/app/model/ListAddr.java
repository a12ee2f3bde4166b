/*
 * Adds a list of AddrModel entries to PageBaseInfo; since it is Serializable, serializing it fails
 * if any list element is not serializable.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 *
 * @功能描述  地址列表
 *
 */
public class ListAddr extends PageBaseInfo implements Serializable {

	List<AddrModel> UserAddressList;

	public List<AddrModel> getUserAddressList() {
		return UserAddressList;
	}

	public void setUserAddressList(List<AddrModel> userAddressList) {
		UserAddressList = userAddressList;
	}

}
