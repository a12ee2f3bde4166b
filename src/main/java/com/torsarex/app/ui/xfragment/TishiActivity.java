/*
 * Shows a static page built from the tishi_activity layout, with the title bar set by
 * initTitleBar("i先生承诺", true); it reads no extras.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class TishiActivity extends BaseActivity {
    /**
     * Starts the page with no extras, which getBundleExtras does not need.
     */
    public static void actionStart(Context context){


        Intent i = new Intent(context, TishiActivity.class);
        context.startActivity(i);

    }
    @Override
    protected void getBundleExtras(Bundle extras) {
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tishi_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("i先生承诺",true);
        Log.e("温馨提示页面","温馨提示页面");
    }
}
