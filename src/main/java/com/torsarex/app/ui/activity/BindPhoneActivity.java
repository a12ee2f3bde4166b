/*
 * Changes the user's bound phone. Tapping the get-code view requests a code for the typed phone,
 * and tapping save submits phone and code. Results come back through the BindPhoneView methods:
 * getCodeSuccessful starts a Handler countdown on the code view, and bindPhoneSuccessful returns
 * the phone to the caller under "bindphone" with RESULT_OK and closes. phone is read again from
 * the field on each tap, so the value returned is the one sent with save.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.RevisePhoneModel;
import com.torsarex.app.model.VerityCodeModel;
import com.torsarex.app.ui.BaseActivity;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, BindPhoneView{


	EditText etPhone;
	EditText etCode;
	TextView tvGetCode;
	TextView tvSave;
	String phone ;
	
	public static void actionStart(Context context) {
		Intent i = new Intent(context, BindPhoneActivity.class);
		context.startActivity(i);
	}

 	@Override
	protected void getBundleExtras(Bundle extras) {
		
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_bindphone;
	}

	@Override
	protected void initViewsAndEvents() {
		initTitleBar(R.string.bind_phone_title, true);
		
		etPhone = $(R.id.etPhone);
		etCode = $(R.id.etCode);
		tvGetCode = $(R.id.tvGetCode);
		tvGetCode.setOnClickListener(this);
		tvSave = $(R.id.tvSave);
		tvSave.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvGetCode:
			// The typed text is sent as is; no format check happens on this screen.
			phone = etPhone.getText().toString();
			RequestApi.generateVerityCode(phone, new RequestApi.ResponseMoldel<VerityCodeModel>() {
				@Override
				public void onSuccess(VerityCodeModel data) {
					getCodeSuccessful();
				}

				@Override
				public void onFailure(int errCode, String errorMsg) {
					mDialog.showMsgDialog(null, errorMsg);
				}

				@Override
				public void onTokenFail() {
					mDialog.showTokenFailDialog();
				}
			});
			break;

		case R.id.tvSave:
			phone = etPhone.getText().toString();
			String code = etCode.getText().toString();
			RequestApi.generateRevisePhone(phone, code, null, new RequestApi.ResponseMoldel<RevisePhoneModel>() {
				@Override
				public void onSuccess(RevisePhoneModel data) {
					bindPhoneSuccessful();
				}

				@Override
				public void onFailure(int errCode, String errorMsg) {
					mDialog.showMsgDialog(null, errorMsg);
				}

				@Override
				public void onTokenFail() {
					mDialog.showTokenFailDialog();
				}
			});
			break;

		}
	}
	
	@Override
	public void getCodeSuccessful() {
		// Message 1 starts the countdown; the first message disables the view, so it can't be
		// tapped again until the count ends.
		handler.sendEmptyMessage(1);
	}

	@Override
	public void bindPhoneSuccessful() {
		Intent data = new Intent();
		data.putExtra("bindphone", phone);
		setResult(RESULT_OK, data);
		finish();
	}

	
	/**
	 * Message 1 shows time, disables the view and lowers time; while time stays above 0 it reposts
	 * 1 after a second, otherwise it posts 0, which restores the label, re-enables the view and
	 * resets time to 60. Trace: "60" shows first, and after "1" is shown time hits 0, so one
	 * second later message 0 restores the view.
	 */
	Handler handler = new Handler(){
		int time = 60;
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				tvGetCode.setText("" + time);
				tvGetCode.setTextColor(Color.WHITE);
				tvGetCode.setEnabled(false);
				time--;
				if(time > 0){
					this.sendEmptyMessageDelayed(1, 1000);
				}else{
					this.sendEmptyMessageDelayed(0, 1000);
				}
			}else{
				tvGetCode.setText(getString(R.string.huoquyanzhengma));
				tvGetCode.setTextColor(Color.WHITE);
				tvGetCode.setEnabled(true);
				time = 60;
			}
			
		};
	}; 
	
}
