/*
 * Sign-up screen: the user enters a phone number, requests an SMS code, types a password and the
 * code, ticks the agreement box and submits. getVerityCode and register validate input locally
 * before calling RequestApi, showing a loading dialog during their requests. A successful
 * registration stores the returned user, posts EventCenter(100), then logs in with the phone and
 * password that register saved in fields. The login result is stored as well, the event is posted
 * again, MainActivity opens and this screen finishes. delayedSmsBtn runs a 60-second countdown on
 * the code button through mHandler and the shared time field.
 */
package com.torsarex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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

public class RegisterActivity extends BaseActivity{

    private ImageView r_zhuce;
    private EditText e_password;
    private EditText e_yzm;
    private EditText e_haoma;
    private TextView registers;
    TextView yanzheng_code;
    /**
     * 手机号
     */
    private String phone;

    /**
     * 密码
     */
    private String password;
    /**
     * Last code string the server returned from getCode; a null reply keeps the previous value.
     */
    String yanzhengCode;
    private ImageView lefts;

    public static void actionStart(Activity context) {
        Intent intent=new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    /**
     * The agreement checkbox; register refuses to submit while it is unchecked.
     */
    CheckBox tongyi_selectbox;

    @Override
    protected void initViewsAndEvents() {
        tongyi_selectbox = (CheckBox)$(R.id.tongyi_selectbox);
        $(R.id.agreelayout, onClick);
        r_zhuce=(ImageView)$(R.id.r_zhuce,onClick);
        lefts = (ImageView)$(R.id.lefts,onClick);
        yanzheng_code=(TextView)$(R.id.yanzheng_code,onClick);
        e_password=(EditText)$(R.id.e_password);
        e_yzm=(EditText)$(R.id.e_yzm);
        e_haoma=(EditText)$(R.id.e_haoma);
        registers=(TextView)$(R.id.registers);
    }
    /**
     * Field initializers run when the activity is constructed, so this listener already exists
     * when initViewsAndEvents passes it to $, even though it is declared below that method.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.lefts:
                    finish();
                    break;
                case R.id.yanzheng_code:
                    getVerityCode();
                    break;
                case R.id.agreelayout:
                    RegisterprotocolActivity.actionStart(mContext);
                    break;
                case R.id.r_zhuce:
                    register();
                    break;
            }
        }
    };
   public void getVerityCode(){
       String phoneNum = e_haoma.getText().toString();
       // 0 means no error, since Android resource ids are never 0; otherwise it holds the message
       // to show. An empty number is reported before the format check.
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
           // The countdown starts only from onSuccess, so a failed request leaves the button
           // enabled for another try.
           RequestApi.getCode("1", phoneNum, new RequestApi.ResponseMoldel<String>() {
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

               }
           });
        }
    }

    /**
     * Saves phone and password into fields because denglu reads them after registration succeeds.
     * Checks run in order and only the first failure is shown: empty phone, empty password,
     * password format, empty code, then the unticked agreement; the phone's format is not checked
     * here.
     */
    public void register() {
        phone = e_haoma.getText().toString();
        password = e_password.getText().toString();
        String verityCode = e_yzm.getText().toString();
        boolean agreeProtocol = tongyi_selectbox.isChecked();
        int errorRes = 0;
        if (ValidateUtil.isEmpty(phone)) {
            errorRes = R.string.shoujikong;
        } else if (ValidateUtil.isEmpty(password)) {
            errorRes = R.string.mimakong;
        }  else if (!ValidateUtil.validatePassword(password)) {
            errorRes = R.string.mimanumber;
        }
        else if (ValidateUtil.isEmpty(verityCode)) {
            errorRes = R.string.qingshuruyanzhengma;
        } else if (!agreeProtocol) {
          errorRes = R.string.yueduxieyitixing;
        }
        if (errorRes != 0) {
            mDialog.showMsgDialog(getContext().getString(errorRes), null);
        } else {
            mDialog.showLoadingDialog();
            RequestApi.register(phone, password, verityCode, new RequestApi.ResponseMoldel<UserInfoModel>() {
                @Override
                public void onSuccess(UserInfoModel data) {
                    mDialog.closeDialog();
                    registeSuccess(data);
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    mDialog.showMsgDialog(null, errorMsg);

                }

                @Override
                public void onTokenFail() {

                }
            });
        }
    }

 public void getVerityCodeSuccess(String code){
     delayedSmsBtn();
     if(code != null){
         yanzhengCode = code;
     }
 }
    int time = 60;

    /**
     * Countdown tick: shows the current time, then re-posts itself every 1000 ms. Trace from 60:
     * it shows 60 s, then 59 s and so on down to 1 s; on the tick after 1 s, time - 1 is 0, so the
     * button is re-enabled, gets the huoquyanzhengma text and time resets to 60 for the next
     * request.
     */
    private void delayedSmsBtn() {
        yanzheng_code.setEnabled(false);
        yanzheng_code.setBackgroundResource(R.drawable.button_miao);
        yanzheng_code.setTextColor(Color.parseColor("#ffffff"));
        yanzheng_code.setText(time + " s");
        if (time > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (time - 1 == 0) {
                        yanzheng_code.setBackgroundResource(R.drawable.button_miaoxz);
                        yanzheng_code.setEnabled(true);
                        yanzheng_code.setText(R.string.huoquyanzhengma);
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
     * Registration alone does not finish the screen: it stores the new user, posts event code 100,
     * then chains straight into a login.
     */
    public void registeSuccess(UserInfoModel userinfo){
        CustomPreferences.setUserInfo(userinfo);
        Toast.makeText(mContext, R.string.zhucechenggong, Toast.LENGTH_LONG).show();
        EventBus.getDefault().post(new EventCenter(100));
        denglu();
    }

    private void denglu(){
        // Uses the phone and password that register saved, so this must only run after register
        // has filled them.
        RequestApi.login(phone,password, new RequestApi.ResponseMoldel<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel data) {
                mDialog.closeDialog();
                loginSuccess(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null,errorMsg);
            }

            @Override
            public void onTokenFail() {

            }

        });
    }
    /**
     * Overwrites the user stored by registeSuccess with the login response, opens MainActivity,
     * posts EventCenter(100) again and finishes, so back navigation does not return here.
     */
    private void loginSuccess(UserInfoModel data) {

        CustomPreferences.setUserInfo(data);
        Toast.makeText(mContext, R.string.dengluchenggong, Toast.LENGTH_SHORT).show();
        MainActivity.actionStart(mContext);
        EventBus.getDefault().post(new EventCenter(100));
        finish();

    }


    /**
     * Sets the JPush alias for this device to muid; the callback does nothing with the result.
     */
    public void registerJPush(String muid) {
        //设置标签别名
        JPushInterface.setAlias(mContext, muid, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }


}
