/*
 * Adds a list of MasterListModel entries to PageBaseInfo; it is null until set and is returned as
 * the same reference that was stored.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class ListMaster extends PageBaseInfo implements Serializable {

	List<MasterListModel> quantityUserList;

	public List<MasterListModel> getQuantityUserList() {
		return quantityUserList;
	}

	public void setQuantityUserList(List<MasterListModel> quantityUserList) {
		this.quantityUserList = quantityUserList;
	}

}
