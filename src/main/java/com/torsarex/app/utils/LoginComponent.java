/*
 * Static app ids and keys for social login. The WeChat pair is copied from ShareComponent when the
 * class is initialized.
 */
package com.torsarex.app.utils;

public class LoginComponent {
	// 微信（该微信的id和secret）
	public static String weixin_appID = ShareComponent.weixin_appID;
	public static String weixin_appSecret = ShareComponent.weixin_appSecret;
	// qq（该qq的id和secret）
	public static String qq_appID = "YOUR_QQ_APP_ID";
	public static String qq_appKey = "YOUR_QQ_APP_KEY";
}
