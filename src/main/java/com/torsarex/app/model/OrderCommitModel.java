/*
 * Collects the values used to submit one order: product and storage ids, quantity, chosen
 * properties, coupon, deposit and address ids, payment type and price figures. Most fields are
 * public, so code can read and write them directly as well as through the accessors, and several,
 * such as the prices, have no accessor at all. The object computes nothing itself.
 */
package com.torsarex.app.model;

import java.io.Serializable;
import java.util.List;

public class OrderCommitModel implements Serializable {
	public String productStorageId;
	public String fittingSort;// 配饰数量
	public String methodId;
	public boolean isFangAn;
	public int typeId;
	public String userCouponId;// 优惠券Id
	public String depositId;// 定金
	public String title;
	public String name;
	public List<String> names;
	public List<String> values;
	public double price;
	public String size;
	public String imgUrl;
	public String number;// 数量
	public String introduce;
	public String productId;// 商品ID
	public String flag;// 标记量体方式
	/**
	 * price is a double while the three totals are float. No method here relates them, so keeping
	 * the total, discount and payment figures consistent is up to the caller.
	 */
	public float totalPrice;// 总价
	public float discountPrice;// 优惠卷的面额
	public float paymentPrice;// 支付金额
	public int paymentType;// 支付方式
	public String userAddressId;// 地址id
	public List<PropertyDetailsModel> propertyValueArray;

	/**
	 * Leaves references null, numbers 0 and isFangAn false.
	 */
	public OrderCommitModel() {
		super();
	}

	/**
	 * typeIdList is the only private field, so code outside this class reaches it only through its
	 * getter and setter.
	 */
	private List<Integer> typeIdList;
	/**
	 * gouWuCheContent and shopCartModel are separate fields of one type, and only gouWuCheContent
	 * has accessors. Under Java serialization, each non-null one must be Serializable, or writing
	 * fails with NotSerializableException.
	 */
	public GouWuCheContent gouWuCheContent;
	public GouWuCheContent shopCartModel;

	public List<Integer> getTypeIdList() {
		return typeIdList;
	}

	public void setTypeIdList(List<Integer> typeIdList) {
		this.typeIdList = typeIdList;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getDepositId() {
		return depositId;
	}

	public void setDepositId(String depositId) {
		this.depositId = depositId;
	}

	public GouWuCheContent getGouWuCheContent() {
		return gouWuCheContent;
	}

	public void setGouWuCheContent(GouWuCheContent gouWuCheContent) {
		this.gouWuCheContent = gouWuCheContent;
	}

	public String getProductStorageId() {
		return productStorageId;
	}

	public void setProductStorageId(String productStorageId) {
		this.productStorageId = productStorageId;
	}

	/**
	 * Named getIsFangAn rather than isFangAn, so JavaBeans introspection reports the property as
	 * isFangAn.
	 */
	public boolean getIsFangAn() {
		return isFangAn;
	}

	public void setIsFangAn(boolean isFangAn) {
		this.isFangAn = isFangAn;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getMethodId() {
		return methodId;
	}

	public void setMethodId(String methodId) {
		this.methodId = methodId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getFittingSort() {
		return fittingSort;
	}

	public void setFittingSort(String fittingSort) {
		this.fittingSort = fittingSort;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public List<PropertyDetailsModel> getPropertyValueArray() {
		return propertyValueArray;
	}

	public void setPropertyValueArray(
			List<PropertyDetailsModel> propertyValueArray) {
		this.propertyValueArray = propertyValueArray;
	}

}
