/*
 * Adds three lists to BaseModel: banners, products and accessories. Each is null until set and
 * shared by reference with the caller.
 */
package com.torsarex.app.model;

import com.torsarex.app.model.base.BaseModel;

import java.util.List;

/**
 *
 * @功能描述   更换数据
 *
 */
public class HomeInfoModel extends BaseModel {
	List<BannerModel> bannerList;
	List<ProductInfoModel> productMainList;
	List<PeishiInfoModel> accessoryList;

	public List<BannerModel> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<BannerModel> bannerList) {
		this.bannerList = bannerList;
	}

	/**
	 * Reads and writes the field productMainList, so the property seen through these accessors is
	 * productList rather than the field's name.
	 */
	public List<ProductInfoModel> getProductList() {
		return productMainList;
	}

	public void setProductList(List<ProductInfoModel> productMainList) {
		this.productMainList = productMainList;
	}

	public List<PeishiInfoModel> getAccessoryList() {
		return accessoryList;
	}

	public void setAccessoryList(List<PeishiInfoModel> accessoryList) {
		this.accessoryList = accessoryList;
	}

}
