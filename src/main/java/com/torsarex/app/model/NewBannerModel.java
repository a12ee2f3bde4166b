/*
 * Holds a list of banner entries, each an image string, a link string and an int type. The classes
 * only store and return these values.
 */
package com.torsarex.app.model;

import java.util.List;

public class NewBannerModel {
	private List<Page> bannerList;

	public List<Page> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<Page> bannerList) {
		this.bannerList = bannerList;
	}

	/**
	 * Page is a non-static inner class, so each instance needs an enclosing NewBannerModel and is
	 * created as outer.new Page().
	 */
	public class Page {
		private String img;
		private String linkedUrl;
		private int type;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getLinkedUrl() {
			return linkedUrl;
		}

		public void setLinkedUrl(String linkedUrl) {
			this.linkedUrl = linkedUrl;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

	}
}
