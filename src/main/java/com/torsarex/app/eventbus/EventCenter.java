/*
 * Carries one integer event code with an optional payload of any type, and defines the code
 * constants that the sending and receiving sides must both use. The codes sit in numeric bands:
 * 100 to 110 for account and address, 1101 and 1111 for cart and comments, 3001 to 3004 for
 * orders, 5000 to 5002 for coupons, 10000s for push-opened pages and 20000s for chat message
 * badges. Both fields are private and have no setters, so an instance never changes after
 * construction.
 */
package com.torsarex.app.eventbus;

public class EventCenter<T> {

	public static final int EVENTCODE_LOGIN_SUCCESS = 100; //登录成功通知
	public static final int EVENTCODE_REGISTER_SUCCESS = 101;
	public static final int EVENTCODE_USER_INFO_UPDATE = 102;
	public static final int EVENTCODE_Userinfo_INFO_UPDATE = 103;
	public static final int EVENTCODE_Address_INFO_UPDATE = 103;
	public static final int EVENTCODE_ADDR_ADD_UPDATE_SUCCESS = 110;
	public static final int EVENTCODE_CLOSE_ALL_ACTIVITY = -1;

	public static final int EVENTCODE_COUPON_PEISHITYPE_SUCCESS = 5000; //配饰优惠券
	public static final int EVENTCODE_COUPON_DAPEIFANGANTYPE_SUCCESS = 5001;//搭配方案优惠券
	public static final int EVENTCODE_COUPON_PEISHIANDDAPEI_SUCCESS = 5002;//配饰搭配方案通用优惠券


	public static final int EVENTCODE_JIGUANG_OPEN_DPFA = 10000;//从极光跳转到了打品方案详情通知
	public static final int EVENTCODE_JIGUANG_OPEN_DPFA_LOGIN = 10001;//从极光打开时去登录后跳转到打品方案详情通知


	public static final int EVENTCODE_ORDER_PAY_SUCCESS = 3001;//订单支付成功通知
	public static final int EVENTCODE_ORDER_CANCEL_SUCCESS = 3002;//订单取消成功通知
	public static final int EVENTCODE_ORDER_SHOUHUO_SUCCESS = 3003;//订单收货成功通知
	public static final int EVENTCODE_ORDER_DELETE_SUCCESS = 3004;//订单删除成功通知
    public static final int EVENTCODE_CART_NEED_UPDATE = 1101 ;

    public static final int EVENTCODE_COMMENT_SUCCESS = 1111; // 留言成功

	public static final int EVENTCODE_HUANXIN_NEWMESSAGE = 20000;//环信新消息提示
	public static final int EVENTCODE_HUANXIN_CLOSE_GUANJIA_RED = 20001;//关闭首页管家消息红点提示
	public static final int EVENTCODE_EXITHUANXIN_CLOSE_KEFU_RED = 20002;//退出登录，关闭客服消息红点提示
	public static final int EVENTCODE_EXITHUANXIN_CLOSE_DPS_RED = 20003;//退出登录，关闭搭配师列表中的消息红点提示
	public static final int EVENTCODE_EXITHUANXIN_CLOSE_GUANJIA_RED = 20004;//退出登录，关闭管家对话框中的消息红点提示

	private int eventCode = -1;
	private T data;

	/**
	 * Neither argument is checked: any int is accepted as a code, and data may be null.
	 */
	public EventCenter(int eventCode, T data) {
		this.eventCode = eventCode;
		this.data = data;
	}

	public EventCenter(int eventCode) {
		this(eventCode, null);
	}

	public int getEventCode() {
		return this.eventCode;
	}

	/**
	 * Returns null for events built with the one-argument constructor, so receivers must check
	 * before using the payload.
	 */
	public T getData() {
		return this.data;
	}
}
