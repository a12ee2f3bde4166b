package com.torsarex.app.utils;

/**
 * 分享/第三方登录用的微信 id 与 secret（占位值）。
 */
public class ShareComponent {
    public static String weixin_appID = "YOUR_WEIXIN_APP_ID";
    public static String weixin_appSecret = "YOUR_WEIXIN_APP_SECRET";
}
