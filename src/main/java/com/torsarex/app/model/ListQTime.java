/*
 * Adds a list of QuantityUserTimeModel entries to TimeType rather than PageBaseInfo; it is null
 * until set and is not copied.
 */
package com.torsarex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 * @功能描述  搭配师预约时间
 *
 */
public class ListQTime extends TimeType implements Serializable {
	List<QuantityUserTimeModel> list;

	public List<QuantityUserTimeModel> getList() {
		return list;
	}

	public void setList(List<QuantityUserTimeModel> list) {
		this.list = list;
	}

}
