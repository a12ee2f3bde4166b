/*
 * Screen for changing the account's phone number. It shows the stored number and sends an SMS code
 * to the new number after basic length checks. It then submits the new number, the code and the
 * current password through RequestApi.generateRevisePhone. On success the stored user is removed,
 * EventCenter(-1) is posted, and MainActivity and then XLoginActivity are opened. The same
 * countdown pattern as the register screen, using mHandler and the time field, locks the code
 * button for 60 seconds after a code is sent.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.RevisePhoneModel;
import com.torsarex.app.model.VerityCodeModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.TitleBarView;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.utils.StringUtils;

import de.greenrobot.event.EventBus;

public class RevisePhoneActivity extends BaseActivity implements View.OnClickListener {

    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    TextView tvSave;
    TextView oldPhone;
    EditText etPassword;
    private String oldPhoneNumber;
    private String phone;
    private String passwordNum;
    /**
     * Seconds left on the code button; reset to 60 when the countdown ends.
     */
    private int time = 60;
    TitleBarView titlebar;
    public static void actionStart(Context context) {
        Intent i = new Intent(context, RevisePhoneActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_revisephone;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("更改手机号",true);
        // Expects a stored user, because the result of getUserInfo() is dereferenced directly.
        oldPhoneNumber = CustomPreferences.getUserInfo().getAccountNo();
        etPhone = (EditText) $(R.id.etPhone);
        etCode = (EditText) $(R.id.etCode);
        etPassword = (EditText) $(R.id.old_password);
        tvGetCode = (TextView) $(R.id.tvGetCode);
        oldPhone = (TextView) $(R.id.old_number_tv);
        oldPhone.setText("当前手机号码是:"+oldPhoneNumber);
        tvGetCode.setOnClickListener(this);
        tvSave = (TextView) $(R.id.tvSave);
        tvSave.setOnClickListener(this);
    }
    /**
     * Shows time through the huoquyanzhengma_s format string and re-posts itself every 1000 ms; at
     * time 1 the next tick re-enables the button, restores the plain text and resets time to 60.
     */
    private void delayedSmsBtn() {
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.white));
        tvGetCode.setText(String.format(getResources().getString(R.string.huoquyanzhengma_s), time+""));
        if (time > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (time - 1 == 0) {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText(R.string.huoquyanzhengma);
                        tvGetCode.setTextColor(getResources().getColor(R.color.white));
                        time = 60;
                    } else {
                        time = time - 1;
                        delayedSmsBtn();
                    }
                }

            }, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvGetCode:
                // The code request checks lengths only: a phone under 11 characters clears that
                // field with a toast, and a password under 6 characters clears the password field
                // without a message. For example, an 11-character phone with a 5-character
                // password fails on the password. The password is not sent with the code request.
                passwordNum = etPassword.getText().toString();
                phone = etPhone.getText().toString();
                if(phone.length() < 11){
                    etPhone.setText("");
                    etPhone.requestFocus();
                    Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                }else if(passwordNum.length() < 6){
                    etPassword.setText("");
                    etPassword.requestFocus();
                }else {
                    getVerityCode(phone);
                }

                break;
            case R.id.tvSave:
                // Saving checks only for blank fields, in the order phone, code, password; the
                // length rules used for the code request are not repeated here.
                String phoneNumber = etPhone.getText().toString();
                String code = etCode.getText().toString();
                passwordNum = etPassword.getText().toString();
                if(StringUtils.isBlank(phoneNumber)){
                    Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                    etPhone.setText("");
                    etPhone.requestFocus();
                }else if(StringUtils.isBlank(code)){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    etCode.setText("");
                    etCode.requestFocus();
                }else if(StringUtils.isBlank(passwordNum)){
                    Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
                    etPassword.setText("");
                    etPassword.requestFocus();
                }else {
                    changePhone(phoneNumber,code,passwordNum);
                }
                break;
        }
    }
    private void getVerityCode(String phoneNum) {
        // No loading dialog is shown for this request; the countdown starts only after the server
        // reports success, so a failed request leaves the button usable.
        RequestApi.generateVerityCode(phoneNum, new RequestApi.ResponseMoldel<VerityCodeModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showMsgDialog(null, "登录状态有误");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);

            }

            @Override
            public void onSuccess(VerityCodeModel data) {
                delayedSmsBtn();
            }

        });
    }

    private void changePhone(String phone,String code,String password){
        RequestApi.generateRevisePhone(phone,code,password,new RequestApi.ResponseMoldel<RevisePhoneModel>() {
            @Override
            public void onTokenFail() {

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Closes any open dialog before showing the error message in a new one.
                mDialog.closeDialog();
                mDialog.showMsgDialog(null,errorMsg);

            }

            @Override
            public void onSuccess(RevisePhoneModel data) {
                // Clears the stored user, posts EventCenter(-1), then starts MainActivity and
                // XLoginActivity in that order, leaving XLoginActivity on top.
                CustomPreferences.removeUserInfo();
                EventBus.getDefault().post(new EventCenter(-1));
                MainActivity.actionStart(mContext);
                startActivity(new Intent(RevisePhoneActivity.this,XLoginActivity.class));
            }

        });
    }
}
