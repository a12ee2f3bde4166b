/*
 * Keeps two public, non-final static strings that other code reads as the WeChat app id and
 * secret.
 */
package com.torsarex.app.utils;

/**
 * 分享、第三方登录用到的应用id
 */
public class ShareComponent {
	// 微信（该微信的id和secret）
	public static String weixin_appID = "YOUR_WEIXIN_APP_ID";
	public static String weixin_appSecret = "YOUR_WEIXIN_APP_SECRET";
}
