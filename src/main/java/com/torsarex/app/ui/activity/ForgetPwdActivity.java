/*
 * Resets a forgotten password with an SMS code. getVerityCode checks the phone number, requests a
 * code through RequestApi.getCode and, on success, starts a countdown on the code button.
 * forgetPwd checks phone, password, confirmation and code, then sends them with
 * RequestApi.forgetPwd and on success shows a toast and closes the screen. The countdown lives in
 * the time field, which delayedSmsBtn updates once per second through mHandler.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.utils.ValidateUtil;

public class ForgetPwdActivity extends BaseActivity {

    EditText editPhoneNum, editPassword, confirm_editPassword;
    /**
     * The four inputs read by forgetPwd; getVerityCode reads only e_haoma.
     */
    private EditText e_haoma, e_yzm, e_password, e_epassword;
    TextView textconfirm, yanzheng_code, back_text;
    ImageView r_queren;
    EditText edityanzheng;
    private ImageView lefts;

    public static void actionStart(Context context) {
        Intent i = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_czmm;
    }

    @Override
    protected void initViewsAndEvents() {
        e_haoma = $(R.id.e_haoma);
        e_yzm = $(R.id.e_yzm);
        e_password = $(R.id.e_password);
        e_epassword = $(R.id.e_epassword);

        // All three clickable views share onClick, which dispatches on the view id.
        yanzheng_code = $(R.id.yanzheng_code, onClick);
        lefts = $(R.id.lefts, onClick);
        r_queren = $(R.id.r_queren, onClick);
    }

    View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lefts:
                    finish();
                    break;
                case R.id.r_queren:
                    forgetPwd();
                    break;
                case R.id.yanzheng_code:
                    getVerityCode();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 忘记密码
     */
    public void forgetPwd() {
        // errorRes stays 0 only when all checks pass; the first failure wins, in the order phone
        // empty, password empty, password rule, confirmation mismatch, code empty.
        int errorRes = 0;
        String phoneNum = e_haoma.getText().toString();
        String password = e_password.getText().toString();
        String confirmPassword = e_epassword.getText().toString();
        String code = e_yzm.getText().toString();
        if (ValidateUtil.isEmpty(phoneNum)) {
            errorRes = R.string.shoujikong;
        } else if (ValidateUtil.isEmpty(password)) {
            errorRes = R.string.mimakong;
        }else if (!ValidateUtil.validatePassword(password)) {
            errorRes = R.string.mimanumber;
        } else if (!ValidateUtil.validatesEqual(password, confirmPassword)) {
            errorRes = R.string.notsame;
        } else if (ValidateUtil.isEmpty(code)) {
            errorRes = R.string.qingshuruyanzhengma;
        }

        if (errorRes != 0) {
            // Validation errors appear in a message dialog here, whereas getVerityCode reports
            // them through mToast.
            mDialog.showMsgDialog(getContext().getString(errorRes), null);
        } else {
            mDialog.showLoadingDialog();
            RequestApi.forgetPwd(phoneNum, password, code, new RequestApi.ResponseMoldel<Object>() {
                @Override
                public void onTokenFail() {

                }

                @Override
                public void onSuccess(Object data) {
                    mDialog.closeDialog();
                    forgetPwdSuccess();
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    mDialog.showMsgDialog(null, errorMsg);

                }
            });
        }
    }

    /**
     * 获取验证码
     */
    public void getVerityCode() {
        // The number must be non-empty and pass validateMobileNO before a code is requested;
        // otherwise a toast shows the matching message.
        int errorRes = 0;
        String phoneNum = e_haoma.getText().toString();
        if (ValidateUtil.isEmpty(phoneNum)) {
            errorRes = R.string.shoujikong;
        } else if (!ValidateUtil.validateMobileNO(phoneNum)) {
            errorRes = R.string.shoujigeshicuowu;
        }

        if (errorRes != 0) {
            mToast.showMessage(getContext().getString(errorRes), 0);
        } else {
            mDialog.showLoadingDialog();
            // 正确，获取验证码
            RequestApi.getCode("2", phoneNum, new RequestApi.ResponseMoldel<String>() {
                @Override
                public void onTokenFail() {

                }

                @Override
                public void onSuccess(String data) {
                    mDialog.closeDialog();
                    // getVerifyCodeSuccess ignores the returned string and only starts the
                    // countdown.
                    getVerifyCodeSuccess(data);
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    mDialog.showMsgDialog(null, errorMsg);
                }

            });
        }
    }

    /**
     * Seconds left on the code button; it starts at 60, is lowered by delayedSmsBtn and goes back
     * to 60 when a countdown ends.
     */
    int time = 60;

    /**
     * 验证码延时，
     */
    private void delayedSmsBtn() {
        // Each call disables the button and shows the current count: with time 60 it shows "60 s",
        // a second later time becomes 59 and this runs again, down to "1 s", when the runnable
        // sees time - 1 == 0, re-enables the button, restores its label and resets time to 60.
        yanzheng_code.setEnabled(false);
        yanzheng_code.setBackgroundResource(R.drawable.button_miao);
        yanzheng_code.setTextColor(Color.parseColor("#ffffff"));
        yanzheng_code.setText(time + " s");
        // This guard always passes, because time starts at 60 and is only decremented while it is
        // above 1.
        if (time > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((time - 1) == 0) {
                        yanzheng_code.setEnabled(true);
                        yanzheng_code.setText(R.string.huoquyanzhengma);
                        time = 60;
                    } else {
                        time -= 1;
                        yanzheng_code.setBackgroundResource(R.drawable.button_miaoxz);
                        delayedSmsBtn();
                    }
                }
            }, 1000);
        }
    }

    /**
     * 忘记密码成功回调
     */
    public void forgetPwdSuccess() {
        // Runs only after the server accepts the reset; the screen then closes.
        Toast.makeText(mContext, R.string.xiugaimimachenggong, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 获取验证码成功回调
     */
    public void getVerifyCodeSuccess(String returnSecurityCode) {
        delayedSmsBtn();
    }

}
