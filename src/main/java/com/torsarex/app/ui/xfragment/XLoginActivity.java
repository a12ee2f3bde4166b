/*
 * Login screen with three routes: phone plus SMS code, phone plus password, and QQ, WeChat or
 * Weibo authorization through the UMeng share SDK. The dlzt flag chooses which of the two form
 * panels is visible and which check runs when the login button is tapped. The SMS route asks
 * genCodeX for a code, keeps it in yanzhengCode, and compares the typed code locally before
 * fetching the user by phone; the password route calls RequestApi.login. Third-party routes go
 * through authListener and thridLogin. Every successful route ends in loginSuccess, which stores
 * the user in CustomPreferences and closes the screen.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.YZMModel;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.BindMobileActivity;
import com.torsarex.app.ui.activity.ForgetPwdActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.RegisterActivity;
import com.torsarex.app.utils.LoginComponent;
import com.torsarex.app.utils.ValidateUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

public class XLoginActivity extends BaseActivity {

	public static final int REQUEST_REGISTER = 10;
	/**
	 * Set from the launching intent. 0 means MainActivity is opened after login; any other value
	 * just returns to the caller.
	 */
	int enter_activity;
	LoginComponent loginComponent;
	ImageView lefts;
	ImageView yzmdls;
	ImageView mmdls;
	/**
	 * True selects SMS-code login and false selects password login; it starts true, so the code
	 * panel is the default.
	 */
	private boolean dlzt=true;
	private TextView yanzheng_code;
	private TextView t_wjmm;
	ImageView regiters;
	ImageView logins;
	private LinearLayout l_yzmdl;
	private LinearLayout l_mmdl;
	EditText e_haoma;
	EditText e_yzm;
	EditText em_phone;
	EditText em_mm;
	ImageView imgLoginWeibo;
	ImageView imgLoginWeixin;
	ImageView imgLoginQQ;
	private UMShareAPI mShareAPI;
	 ImageView clearmima;
	EditText editPassword;
	/**
	 * Code returned by the server for the last request. It stays null until a code arrives, so SMS
	 * login cannot pass the check before then.
	 */
	private String yanzhengCode;
	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.lefts:
					finish();
					break;
				// Switches to the SMS-code panel and marks its tab as selected.
				case R.id.yzmdls:
					dlzt=true;
					if (dlzt) {
						l_yzmdl.setVisibility(View.VISIBLE);
						l_mmdl.setVisibility(View.GONE);
						yzmdls.setImageResource(R.drawable.yzmdl_l);
						mmdls.setImageResource(R.drawable.mmdl_h);
					} else {
						l_yzmdl.setVisibility(View.GONE);
						l_mmdl.setVisibility(View.VISIBLE);
						yzmdls.setImageResource(R.drawable.yzmdl_h);
						mmdls.setImageResource(R.drawable.mmdl_l);
					}
					break;
				// Switches to the password panel and swaps the two tab images the other way.
				case R.id.mmdls:
					dlzt=false;
					if (dlzt) {
						l_yzmdl.setVisibility(View.VISIBLE);
						l_mmdl.setVisibility(View.GONE);
						yzmdls.setImageResource(R.drawable.yzmdl_l);
						mmdls.setImageResource(R.drawable.mmdl_h);
					} else {
						l_yzmdl.setVisibility(View.GONE);
						l_mmdl.setVisibility(View.VISIBLE);
						yzmdls.setImageResource(R.drawable.yzmdl_h);
						mmdls.setImageResource(R.drawable.mmdl_l);
					}
					break;
				case R.id.yanzheng_code:
					yanzhengma();
					break;
				case R.id.regiters:  //注册按钮
					RegisterActivity.actionStart(XLoginActivity.this);
					break;
				case R.id.t_wjmm:
					ForgetPwdActivity.actionStart(mContext);
					break;
				case R.id.logins:
					Log.e("点击了登录","点击了登录");
					if(dlzt){
						Log.e("验证码登录","验证码登录");
						ylogin();    //验证码登录
					}else{
						Log.e("密码登录","密码登录");
						login();  //密码登录
					}
					break;
				case R.id.imgLoginQQ:
					// Results come back through authListener, which maps the platform to the type
					// code sent to the server.
					UMShareAPI.get(XLoginActivity.this).getPlatformInfo(XLoginActivity.this, SHARE_MEDIA.QQ,  authListener);
					Log.e("点击了第三方登录","点击了第三方登录");
					break;

				case R.id.imgLoginWeixin:
					UMShareAPI.get(XLoginActivity.this).getPlatformInfo(XLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
					break;

				case R.id.imgLoginWeibo:
					UMShareAPI.get(XLoginActivity.this).getPlatformInfo(XLoginActivity.this, SHARE_MEDIA.SINA, authListener);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 跳转到登录页面
	 */
	public static void actionStart(Context context, int enter) {
		// enter is stored as the enter_activity extra and read back in getBundleExtras.
		Intent i = new Intent(context, XLoginActivity.class);
		i.putExtra("enter_activity", enter);
		context.startActivity(i);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_xlogin;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		// A missing extra defaults to 0, which sends the user to MainActivity after login.
		enter_activity = extras.getInt("enter_activity", 0);
	}

	@Override
	protected void initViewsAndEvents() {
		lefts = $(R.id.lefts, onClick);
		yzmdls = $(R.id.yzmdls, onClick);
		mmdls = $(R.id.mmdls, onClick);
		yanzheng_code=$(R.id.yanzheng_code, onClick);
		t_wjmm = $(R.id.t_wjmm, onClick);
		regiters = $(R.id.regiters, onClick);
		logins = $(R.id.logins, onClick);
		l_yzmdl = $(R.id.l_yzmdl);
		l_mmdl = $(R.id.l_mmdl);
		e_haoma=$(R.id.e_haoma);
		e_yzm=$(R.id.e_yzm);
		em_phone=$(R.id.em_phone);
		em_mm=$(R.id.em_mm);

		imgLoginQQ = $(R.id.imgLoginQQ, onClick);
		imgLoginWeixin = $(R.id.imgLoginWeixin, onClick);
		imgLoginWeibo = $(R.id.imgLoginWeibo, onClick);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes any loading or message dialog so it is not left open while the screen is paused.
		mDialog.closeDialog();
	}


	/**
	 * 验证码登录
	 */
	private void ylogin() {
		int errorRes = 0;
		//获取手机号码
		String phone = e_haoma.getText().toString();
		Log.e("获取信息", "获取登录信息" + phone);
		// The phone checks run in order, empty first and then format, and only the first failure
		// is shown.
		if (ValidateUtil.isEmpty(phone))
			errorRes = R.string.shoujikong;
		else if (!ValidateUtil.validateMobileNO(phone))
			errorRes = R.string.shoujigeshicuowu;
		if (errorRes != 0) {
			mToast.showMessage(getContext().getString(errorRes), Toast.LENGTH_SHORT);
		} else {
			//获取验证码
			String yzm=e_yzm.getText().toString();
			// TextUtils.equals treats null and text as different, so a code must have been
			// received and must match exactly. The server then gets only the phone number.
			if(!TextUtils.equals(yzm,yanzhengCode)){
				mToast.showMessage("验证码不正确",Toast.LENGTH_SHORT);
			}else{
				Log.e("验证码","验证码coder");
				RequestApi.genGRXX(phone, new RequestApi.ResponseMoldel<UserInfoModel>() {
					@Override
					public void onTokenFail() {

					}

					@Override
					public void onFailure(int code, String errorMsg) {
						mDialog.showMsgDialog(null, errorMsg);
					}

					@Override
					public void onSuccess(UserInfoModel data) {
						loginSuccess(data);
					}
				});
			}
		}
	}

	/**
	 * 获取验证码
	 */
	private void yanzhengma() {
		String phoneNum = e_haoma.getText().toString();
		int errorRes = 0;
		if (ValidateUtil.isEmpty(phoneNum))
			errorRes = R.string.shoujikong;
		else if (!ValidateUtil.validateMobileNO(phoneNum))
			errorRes = R.string.shoujigeshicuowu;
		if (errorRes != 0)
			mToast.showMessage(getContext().getString(errorRes), Toast.LENGTH_SHORT);
		else
			RequestApi.genCodeX(phoneNum, new RequestApi.ResponseMoldel<YZMModel>() {
				@Override
				public void onTokenFail() {
				}
				@Override
				public void onFailure(int code, String errorMsg) {
				}
				@Override
				public void onSuccess(YZMModel data) {
					Log.e("获取验证码","获取验证码"+data);
					getVerityCodeSuccess(data.getCode());
				}
			});
	}
	public void getVerityCodeSuccess(String code) {
		// The countdown starts on every successful response, even when the code is null; a null
		// code leaves the previously stored code in place.
		delayedSmsBtn();
		if(code!=null){
			yanzhengCode=code;
		}
	}

	/**
	 * Seconds left on the resend countdown, shared by the repeated delayedSmsBtn calls.
	 */
	int time = 60;
	private void delayedSmsBtn() {
		// Each call shows the current value and, through mHandler, schedules the next tick one
		// second later. The button stays disabled until the countdown ends.
		yanzheng_code.setEnabled(false);
		yanzheng_code.setBackgroundResource(R.drawable.button_miao);
		yanzheng_code.setTextColor(Color.parseColor("#ffffff"));
		yanzheng_code.setText(time + " s");
		if (time > 0) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Trace from 60: the ticks lower time to 59, 58, … 1. On the tick after "1 s"
					// is shown, time - 1 is 0, so the button is re-enabled with its label and time
					// returns to 60 for the next request.
					if (time - 1 == 0) {
						yanzheng_code.setBackgroundResource(R.drawable.button_miaoxz);
						yanzheng_code.setEnabled(true);
						yanzheng_code.setText(R.string.huoquyanzhengma);
						time = 60; // reset to original
					} else {
						time = time - 1;
						delayedSmsBtn();
					}
				}
			}, 1000);
		}
	}

	/**
	 * 密码登录
	 */
	public void login() {
		int errorRes = 0;
		//获取手机号
		String phoneNum = em_phone.getText().toString();
		//获取密码
		String password = em_mm.getText().toString();
		Log.e("获取账号","获取账号"+em_phone.getText().toString());
		// The checks run in this order and the first failing one wins: empty phone, empty
		// password, password format, phone format.
		if (ValidateUtil.isEmpty(phoneNum))
			errorRes = R.string.shoujikong;
		else if (ValidateUtil.isEmpty(password))
			errorRes = R.string.mimakong;
		else if (!ValidateUtil.validatePassword(password))
			errorRes = R.string.mimanumber;
		else if (!ValidateUtil.validateMobileNO(phoneNum))
			errorRes = R.string.shoujigeshicuowu;
		if (errorRes != 0) {
			mToast.showMessage(getContext().getString(errorRes), Toast.LENGTH_SHORT);
		} else {
			// The loading dialog is closed on success; on failure a message dialog shows the
			// server's text.
			mDialog.showLoadingDialog();
			RequestApi.login(phoneNum, password, new RequestApi.ResponseMoldel<UserInfoModel>() {
				@Override
				public void onTokenFail() {

				}

				@Override
				public void onFailure(int code, String errorMsg) {
					mDialog.showMsgDialog(null, errorMsg);
				}

				@Override
				public void onSuccess(UserInfoModel data) {
					mDialog.closeDialog();
					loginSuccess(data);
				}
			});
		}
	}

	public void registerJPush(String muid) {
		// 极光推送
		JPushInterface.setAlias(mContext, muid, new TagAliasCallback() {
			@Override
			public void gotResult(int code, String arg1, Set<String> arg2) {
				Log.d("sj", "JPush register result code:" + code);
			}
		});
	}

	public void loginSuccess(UserInfoModel userinfo){
		Log.e("userInfo","登录成功"+userinfo);
		userinfo.getAdminUserId();
		CustomPreferences.setUserInfo(userinfo);
		Toast.makeText(mContext, R.string.dengluchenggong, Toast.LENGTH_SHORT).show();
		// Only the default entry value 0 opens MainActivity; other callers get back the screen
		// they came from when this one finishes.
		if (enter_activity==0)
			MainActivity.actionStart(mContext);
		finish();
	}

	/**
	 * 请求第三方登录成功
	 */
	public void requestThridLoginSucess(UserInfoModel userinfo) {
		// Shows the success toast and closes the screen without storing userinfo or opening
		// MainActivity.
		Toast.makeText(mContext, R.string.dengluchenggong, Toast.LENGTH_LONG).show();
		finish();
	}

	public void thridLogin(final String type, String uid, final String nickName, final String headUrl) {
		mDialog.showLoadingDialog();
		RequestApi.thridLogin(type, uid, new RequestApi.ResponseMoldel<UserInfoModel>() {
			@Override
			public void onTokenFail() {

			}

			@Override
			public void onFailure(int code, String errorMsg) {
				// On code -100 the flow continues in BindMobileActivity, carrying the platform
				// type, nickname, uid and avatar URL. Any other failure shows the server's
				// message.
				if (code == -100) {
					mDialog.closeDialog();
					BindMobileActivity.actionStart(mContext, type, nickName, uid, headUrl);
				} else {
					mDialog.showMsgDialog(null, errorMsg);
				}
			}

			@Override
			public void onSuccess(UserInfoModel data) {
				mDialog.closeDialog();
				CustomPreferences.setUserInfo(data);
				loginSuccess(data);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result so the UMeng SDK can finish the authorization it started and call
		// authListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			// 在 authListener onComplete 成功授权时去获取用户的其他信息
			Log.e("第三方登录Map  值", "第三方登录的map" + data.keySet());
			// Each platform maps to a type string for thridLogin: QQ to "2", Sina Weibo to "1" and
			// WeChat to "0". The uid, name and iconurl are read from the map the SDK returns.
			if (platform == SHARE_MEDIA.QQ ) {
				thridLogin("2", data.get("uid"), data.get("name"), data.get("iconurl"));
				Log.e("第三方登录信息", "第三方登录信息"+data.get("uid")+data.get("name")+data.get("iconurl"));
			} else  if (platform == SHARE_MEDIA.SINA) {
				thridLogin("1", data.get("uid"), data.get("name"), data.get("iconurl"));

			} else if (platform== SHARE_MEDIA.WEIXIN) {
				thridLogin("0", data.get("uid"), data.get("name"), data.get("iconurl"));
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			// Errors are only logged, so the user sees no message.
			Log.e("获取登录失败", "登录失败信息" + t.getMessage());
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
		}
	};
}
