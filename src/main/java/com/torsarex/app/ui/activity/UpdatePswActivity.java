/*
 * Changes the signed-in user's password using an SMS code sent to their account number. The
 * verification-code button requests a code and starts a 60-second countdown that re-posts itself
 * through mHandler once a second. Commit validates the form and sends the account number, the
 * code, and the old and new passwords. On success it posts an EventCenter event, removes the
 * stored user info, and opens the main screen and then login. Both flows show a loading dialog
 * before the request and report errors in a message dialog.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.utils.ValidateUtil;

import de.greenrobot.event.EventBus;

public class UpdatePswActivity extends BaseActivity implements View.OnClickListener {
    EditText etOldPsw,etNewPsw,etVerifyPsw, editVerityCode;
    /**
     * Holds the code string returned by the code request when it is not null.
     */
    String msgCode;
    TextView tvCommit;
    Button btnVerityCode;
    /**
     * Seconds left on the resend countdown; it is 60 at rest and is reset to 60 when the countdown
     * ends.
     */
    int time = 60;

    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, UpdatePswActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updatepsw;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar(R.string.update_password_title, true);
        etOldPsw = (EditText) $(R.id.etOldPsw);
        etNewPsw = (EditText) $(R.id.etNewPsw);
        etVerifyPsw = (EditText) $(R.id.etVerifyPsw);
        tvCommit = (TextView) $(R.id.tvCommit);
        tvCommit.setOnClickListener(this);
        btnVerityCode = (Button) $(R.id.btnVerityCode, this);
        editVerityCode = (EditText) $(R.id.editVerityCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCommit: {
                //判断
                String oldPsw = etOldPsw.getText().toString();
                String newPsw = etNewPsw.getText().toString();
                String verifyPsw = etVerifyPsw.getText().toString();
                String verifyCode = editVerityCode.getText().toString();

                // Checks run in order and only the first failure is shown: old password, code, new
                // password, confirmation, then whether the new password and confirmation match.
                // Password rules come from ValidateUtil.validatePassword.
                int errorRes = 0; //错误提示
                if (!ValidateUtil.validatePassword(oldPsw)) {
                    errorRes = R.string.mimakong_yuan;
                } else if (ValidateUtil.isEmpty(verifyCode)) {
                    errorRes = R.string.yanzhengma_null;
                } else if (!ValidateUtil.validatePassword(newPsw)) {
                    errorRes = R.string.mimanumber_xin;
                } else if (!ValidateUtil.validatePassword(verifyPsw)) {
                    errorRes = R.string.sure_xin;
                } else if (!ValidateUtil.validatesEqual(newPsw, verifyPsw)) {
                    errorRes = R.string.notsame;
                }
                if (errorRes != 0) {
                    mToast.showMessage(getContext().getString(errorRes), Toast.LENGTH_SHORT);
                    return;
                }

                mDialog.showLoadingDialog();
                // The account number from stored user info is sent with the typed code and both
                // passwords.
                RequestApi.generateUpdatePwd(CustomPreferences.getUserInfo().getAccountNo(), verifyCode, oldPsw, newPsw, new RequestApi.ResponseMoldel<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mDialog.closeDialog();
                        mDialog.showMsgDialog(null, "修改成功，请重新登录");
                        // The event is posted and the stored user info removed before the main and
                        // login screens are started; this screen itself is not finished here.
                        EventBus.getDefault().post(new EventCenter<>(-1));
                        CustomPreferences.removeUserInfo();
                        MainActivity.actionStart(mContext);
                        XLoginActivity.actionStart(mContext, -1);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mDialog.showMsgDialog(null, errorMsg);
                    }

                    @Override
                    public void onTokenFail() {
                        mDialog.showTokenFailDialog();
                    }
                });
                break;
            }
            case R.id.btnVerityCode:
                getVerityCode();
                break;
            default:
                break;
        }
    }

    public void getVerityCode() {
        // The code goes to the stored account number, which must be non-empty and pass
        // validateMobileNO.
        String phoneNum = CustomPreferences.getUserInfo().getAccountNo();
        //验证
        int errorRes = 0;
        if (ValidateUtil.isEmpty(phoneNum)) {
            errorRes = R.string.shoujikong;
        } else if (!ValidateUtil.validateMobileNO(phoneNum)) {
            errorRes = R.string.shoujigeshicuowu;
        }
        if (errorRes != 0) {
            mToast.showMessage(getContext().getString(errorRes), Toast.LENGTH_SHORT);
            return;
        }
        mDialog.showLoadingDialog();
        // The first argument "2" is passed as given. On success the dialog closes and the
        // countdown starts.
        RequestApi.getCode("2", phoneNum, new RequestApi.ResponseMoldel<String>() {
            @Override
            public void onSuccess(String data) {
                mDialog.closeDialog();
                getVerityCodeSuccess(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);
            }

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
        });
    }

    public void getVerityCodeSuccess(String code) {
        // The countdown starts even when the returned code is null; in that case only msgCode is
        // left unchanged.
        delayedSmsBtn();
        if (code != null)
            msgCode = code;
    }

    /**
     * Each call shows the current value and schedules one more tick. For example, at 60 the label
     * shows 60, and a second later time becomes 59 and the call repeats. When time is 1, the next
     * tick sees time - 1 == 0, re-enables the button, restores its label and resets time to 60, so
     * the user sees 60 down to 1.
     */
    private void delayedSmsBtn() {
        btnVerityCode.setEnabled(false);
        btnVerityCode.setText(String.format(getResources().getString(R.string.huoquyanzhengma_s), "" + time));
        if (time > 0)
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (time - 1 == 0) {
                        btnVerityCode.setEnabled(true);
                        btnVerityCode.setText(R.string.huoquyanzhengma);
                        time = 60;
                    } else {
                        time--;
                        delayedSmsBtn();
                    }
                }
            }, 1000L);


    }
}
