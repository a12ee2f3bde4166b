/*
 * Adds a list of PingJiaModel entries to PageBaseInfo; Java serialization of it throws if any
 * element in that list is not serializable.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 *
 * @功能描述  搭配师评价
 *
 */
public class ListMasterPJ extends PageBaseInfo implements Serializable {
	List<PingJiaModel> commentsList;

	public List<PingJiaModel> getCommentsList() {
		return this.commentsList;
	}

	public void setCommentsList(List<PingJiaModel> commentsList) {
		this.commentsList = commentsList;
	}

}
