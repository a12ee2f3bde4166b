/*
 * A Serializable holder for one banner item: an image URL, an attached object of any type and a
 * realIndex. realIndex stays 0 until setRealIndex is called.
 */
package com.torsarex.app.ui.widgets.bannerpager;

import java.io.Serializable;

public class BannerViewData implements Serializable{

	private int realIndex;
	private String imgUrl;
	private Object obj;
	
	public BannerViewData( ){
		
	}

	public BannerViewData( String imgUrl, Object obj ){
		this.imgUrl = imgUrl;
		this.obj = obj;
	}

	public int getRealIndex() {
		return realIndex;
	}

	public void setRealIndex(int realIndex) {
		this.realIndex = realIndex;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}
