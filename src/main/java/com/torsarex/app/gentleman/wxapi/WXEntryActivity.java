/*
 * Adds nothing of its own; all WeChat callback handling comes from the inherited
 * WXCallbackActivity.
 */
package com.torsarex.app.gentleman.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
