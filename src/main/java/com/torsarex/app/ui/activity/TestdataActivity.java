/*
 * Opens a screen on the activity_wodeyuyue layout with an empty title and back enabled. It reads
 * no extras, and its click handler does nothing.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class TestdataActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public void onClick(View v) {

    }

    /**
     * Starts the screen with no extras.
     */
    public static void actionStart(Context context) {
        Intent i = new Intent(context,TestdataActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wodeyuyue;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("", true);


    }
}
