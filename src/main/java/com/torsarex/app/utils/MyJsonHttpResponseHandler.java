/*
 * Adapts the JSON response handler so that each failure callback shown here reduces to one
 * abstract onFailure that takes only the status code.
 */
package com.torsarex.app.utils;

import com.torsarex.app.ui.widgets.sweetAlert.SweetAlertDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * json请求返回处理
 * 
 * 
 */
public abstract class MyJsonHttpResponseHandler extends JsonHttpResponseHandler {

	public abstract void onFailure(int statusCode);

	/**
	 * Empty by default. This overload takes a dialog and is not one of the library's callbacks.
	 */
	public void onSuccess(int statusCode, JSONObject response,
			SweetAlertDialog dialog) {

	}

	/**
	 * The headers, body and throwable are dropped, so subclasses see only the status code.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		onFailure(statusCode);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONArray errorResponse) {
		onFailure(statusCode);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		onFailure(statusCode);
	}

}
