/*
 * Shows the maps_activity layout as a screen of its own; it reads no extras and sets up no views
 * or listeners in code.
 */
package com.torsarex.app.ui.xfragment;

import android.os.Bundle;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

/**
 * 只负责地图
 */
public class AMapsActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.maps_activity;
    }

    @Override
    protected void initViewsAndEvents() {

    }




}
