/*
 * Shows the static activity_txsuccess layout under a withdrawal title; WithdrawalsActivity opens
 * it after genGJTX succeeds.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class TxSuccessActivity extends BaseActivity {
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TxSuccessActivity.class);
        context.startActivity(intent);
    }
    /**
     * Nothing to read, because the screen takes no extras.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_txsuccess;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("提现", true);


    }
}
