/*
 * Adds one list of GouWuCheContent entries to BaseModel; it is null until set and is returned by
 * reference, not copied.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

import java.util.List;

public class GouWuCheInfoModel extends BaseModel {
	List<GouWuCheContent> shoppingCartList;

	public List<GouWuCheContent> getShoppingCartList() {
		return shoppingCartList;
	}

	public void setShoppingCartList(List<GouWuCheContent> shoppingCartList) {
		this.shoppingCartList = shoppingCartList;
	}

}
