/*
 * Links a mobile number to an account that came from an external login. actionStart packs the
 * login type, nickname, uid and head URL into the intent, getBundleExtras reads them back, and
 * bind() sends them with the typed phone, password and verification code. Requesting a code checks
 * the phone, asks the server, and on success starts a once-per-second countdown on the code button
 * using the shared time field and mHandler. A successful bind stores the returned user, opens
 * MainActivity, posts an EventBus event and closes this screen.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.utils.ValidateUtil;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class BindMobileActivity extends BaseActivity {

	public static final int REQUEST_REGISTER = 10;
	private static final String EXTRA_TYPE = "EXTRA_TYPE";
	private static final String EXTRA_NICKNAME = "EXTRA_NICKNAME";
	private static final String EXTRA_UID = "EXTRA_UID";
	private static final String EXTRA_HEADURL = "EXTRA_HEADURL";
	/**
	 * Filled only by getBundleExtras from the extras actionStart sets; they go unchanged to
	 * bindMobile, so a launch without those extras leaves them null.
	 */
	String type, nickName, uid, headUrl;
	ImageView title_back;
	TextView back_text;
	EditText editPhoneNum;
	EditText editPassword;
	EditText editVerityCode;
	TextView btnVerityCode;

	public static void actionStart(Context context, String type,
			String nickName, String uid, String headurl) {
		Intent i = new Intent(context, BindMobileActivity.class);
		i.putExtra(EXTRA_TYPE, type);
		i.putExtra(EXTRA_NICKNAME, nickName);
		i.putExtra(EXTRA_UID, uid);
		i.putExtra(EXTRA_HEADURL, headurl);
		context.startActivity(i);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_bindmobile;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		type = extras.getString(EXTRA_TYPE);
		nickName = extras.getString(EXTRA_NICKNAME);
		uid = extras.getString(EXTRA_UID);
		headUrl = extras.getString(EXTRA_HEADURL);
	}

	@Override
	protected void initViewsAndEvents() {
		title_back = $(R.id.title_back, onClick);
		back_text = $(R.id.back_text, onClick);
		editPhoneNum = $(R.id.editPhoneNum);
		editPassword = $(R.id.editPassword);
		editVerityCode = $(R.id.editVerityCode);
		btnVerityCode = $(R.id.btnVerityCode, onClick);
		$(R.id.textBind, onClick);
	}

	View.OnClickListener onClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.title_back:
				finish();
				break;
			case R.id.back_text:
				finish();
				break;
			case R.id.btnVerityCode:
				getVerityCode();
				break;
			case R.id.textBind:
				bind();
				break;
			}
		}
	};

	/**
	 * Seconds left on the resend countdown; delayedSmsBtn lowers it once per tick and puts it back
	 * to 60 when the count ends.
	 */
	int time = 60;

	/**
	 * The empty check runs before the format check, so a blank field shows only the empty-phone
	 * message; errorRes stays 0 when nothing failed. On failure the loading dialog is swapped for
	 * a message dialog, and a token failure does nothing.
	 */
	public void getVerityCode() {
		String phoneNum = editPhoneNum.getText().toString();
		int errorRes = 0;
		if (ValidateUtil.isEmpty(phoneNum)) {
			errorRes = R.string.shoujikong;
		} else if (!ValidateUtil.validateMobileNO(phoneNum)) {
			errorRes = R.string.shoujigeshicuowu;
		}
		if (errorRes != 0) {
			mToast.showMessage(getContext().getString(errorRes), 0);
		} else {
			mDialog.showLoadingDialog();
			RequestApi.getCode("3", phoneNum,
					new RequestApi.ResponseMoldel<String>() {
						@Override
						public void onSuccess(String data) {
							mDialog.closeDialog();
							// The returned string is passed on but getVerityCodeSuccess ignores it
							// and only starts the countdown.
							getVerityCodeSuccess(data);
						}

						public void onFailure(int errorCode, String errorMsg) {
							mDialog.showMsgDialog(null, errorMsg);
						};

						@Override
						public void onTokenFail() {
						}
					});
		}
	}

	public void getVerityCodeSuccess(String code) {
		delayedSmsBtn();
	}

	/**
	 * Each call shows the current value and, while time > 0, schedules the next tick one second
	 * later. Trace: time 60 shows "60", one second later time becomes 59 and "59" shows, and so
	 * on; when "1" is shown the next tick sees time - 1 == 0, so it re-enables the button,
	 * restores the label and resets time to 60 without ever showing 0.
	 */
	private void delayedSmsBtn() {
		btnVerityCode.setEnabled(false);
		btnVerityCode.setTextColor(Color.parseColor("#F5F5F5"));
		btnVerityCode.setText(time + "");
		if (time > 0) {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					if (time - 1 == 0) {
						btnVerityCode.setEnabled(true);
						btnVerityCode.setText(R.string.huoquyanzhengma);
						time = 60;
					} else {
						time = time - 1;
						delayedSmsBtn();
					}
				}
			}, 1000);
		}
	}

	/**
	 * Checks run in this order: phone empty, password empty, password rule, phone format, code
	 * empty; only the first failure is shown. The external-login fields from the intent are sent
	 * together with the three typed values.
	 */
	public void bind() {
		String phoneNum = editPhoneNum.getText().toString();
		String password = editPassword.getText().toString();
		String verityCode = editVerityCode.getText().toString();

		int errorRes = 0;
		if (ValidateUtil.isEmpty(phoneNum)) {
			errorRes = R.string.shoujikong;
		}else if (ValidateUtil.isEmpty(password)) {
			errorRes = R.string.mimakong;
		} else if (!ValidateUtil.validatePassword(password)) {
			errorRes = R.string.mimanumber;
		}  else if (!ValidateUtil.validateMobileNO(phoneNum)) {
			errorRes = R.string.shoujigeshicuowu;
		} else if (ValidateUtil.isEmpty(verityCode)) {
			errorRes = R.string.qingshuruyanzhengma;
		} 
		if (errorRes != 0) {
			mToast.showMessage(getContext().getString(errorRes), 0);
		} else {
			mDialog.showLoadingDialog();

			RequestApi.bindMobile(type, uid, nickName, headUrl, phoneNum,
					password, verityCode,
					new RequestApi.ResponseMoldel<UserInfoModel>() {
						@Override
						public void onSuccess(UserInfoModel data) {
							mDialog.closeDialog();
							bindSuccess(data);
						}

						public void onFailure(int errorCode, String errorMsg) {
							mDialog.showMsgDialog(null, errorMsg);
							Log.d("msg", errorMsg);
						};

						@Override
						public void onTokenFail() {
						}
					});
		}
	}

	/**
	 * The returned user is stored before MainActivity starts. An EventCenter with code 100 is then
	 * posted for any subscriber, and finish() removes this screen from the back stack.
	 */
	public void bindSuccess(UserInfoModel userinfo) {
		CustomPreferences.setUserInfo(userinfo);
		Toast.makeText(mContext, R.string.bind_success, Toast.LENGTH_SHORT)
				.show();
		MainActivity.actionStart(mContext);
		EventBus.getDefault().post(new EventCenter<String>(100));
		finish();
	}

	/**
	 * Sets the JPush alias to the given id; the result code is only logged.
	 */
	public void registerJPush(String muid) {
		JPushInterface.setAlias(mContext, muid, new TagAliasCallback() {

			@Override
			public void gotResult(int code, String arg1, Set<String> arg2) {
				Log.d("sj", "JPush register result code:" + code);
			}
		});
	}

}
