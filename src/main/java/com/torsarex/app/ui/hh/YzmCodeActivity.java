/*
 * Confirms a purchase with a code typed into a GridPasswordView. The order number comes from the
 * DDBH extra, and folkey sends it with the entered code through genGJMYF once the grid fills or
 * the confirm button is tapped. The sending flag lets only one request run at a time; failures
 * clear it so the user can retry, and success shows a toast and opens MainActivity. The clear
 * button empties the grid.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.MainActivity;

public class YzmCodeActivity extends BaseActivity implements View.OnClickListener {
    private GridPasswordView pswView;
    private  TextView qingchu;
    private  TextView queren;
    public static void actionStart(Context context, String enterType) {
        Intent intent = new Intent(context, YzmCodeActivity.class);
        intent.putExtra("enterType", enterType);
        context.startActivity(intent);
    }
    /**
     * Order number from DDBH; it stays null if the extra is missing, since the exception is
     * swallowed.
     */
    private String ddbh;
    /**
     * True from the moment folkey sends until a failure or token-failure callback clears it.
     */
    private boolean sending;
    @Override
    protected void getBundleExtras(Bundle bundle) {

        Bundle extras = getIntent().getExtras();
        try{
            ddbh=extras.getString("DDBH");
            Log.e("获取订单 bianhao ","获取订单编号"+ddbh);

        }catch (Exception e){}
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.yzmcode_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("验证身份", true);
        pswView = $(R.id.pswView);
        qingchu = $(R.id.qingchu,this);
        queren = $(R.id.queren,this);
        // Shows typed characters instead of masking them.
        pswView.setPasswordVisibility(true);
        pswView.  setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                Log.e("输入信息","输入信息中");
            }

            @Override
            public void onInputFinish(String psw) {
                // Sends as soon as the grid is full. The confirm button also calls folkey, which
                // sends nothing while a request is pending or after success.
                folkey();
            }
        });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queren:

                // 确认按钮
                pswView.getPassWord();

                this.folkey();
                break;
            case R.id.qingchu:
                pswView.  clearPassword();
                break;
        }
    }

    /**
     * The guard check and the flag are set before the request, so a grid-full event and a button
     * tap in quick succession send only once.
     */
    private void folkey(){
    if (sending) {
        return;
    }
    sending = true;
    Log.e("获取订单 bianhao ","获取订单编号"+ddbh);

        // Sends the order number and whatever the grid holds now, full or not.
        RequestApi.genGJMYF(ddbh,pswView.getPassWord(), new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.e("获取验证码成功","成功过");
                Intent intent = new Intent(YzmCodeActivity.this, MainActivity.class);
                mToast.showMessage("购买成功", 1000);
                startActivity(intent);
            }

            @Override
            public void onFailure(int e, String errorMsg) {
                // Clearing the flag first allows the next folkey call to resend; the open dialog
                // is then closed and the server's message shown as a toast.
                sending = false;
                mDialog.closeDialog();
                mToast.showMessage(errorMsg, 1000);
                Log.e("测试", "测试+++++shibai  +PeisonInfoA"+ e+"错误原因"+errorMsg);
            }

            @Override
            public void onTokenFail() {
                sending = false;
                mDialog.showTokenFailDialog();
                Log.e("测试", "测试+++++shibai  wenti+PeisonInfoA");
            }
        });
    }




    private MyClickButton ceshi;

}
