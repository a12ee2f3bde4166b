/*
 * Callbacks BindPhoneActivity runs when the code request or phone change succeeds.
 */
package com.torsarex.app.ui.activity;

public interface BindPhoneView {
	
	/**
	 * 获取验证码成功
	 */
	public void getCodeSuccessful();
	
	/**
	 * 绑定手机成功
	 */
	public void bindPhoneSuccessful();
}
