/*
 * Shows the name and address of the experience store passed in the "masters" extra. The text is
 * set once, when the views are built.
 */
package com.torsarex.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xmodel.ExperencelModel;

/**
 * 体验店地址：显示 extra "masters"（体验店）的名称和地址
 */
public class GeocoderActivity extends BaseActivity {

    ExperencelModel masters;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast needs the extra to be an ExperencelModel; when the key is missing this leaves
        // masters null.
        masters = (ExperencelModel) extras.getSerializable("masters");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_geocoder;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("体验店地址", true);
        TextView name = $(R.id.geo_name);
        TextView address = $(R.id.geo_address);
        // With no store passed in, both TextViews keep whatever text the layout gives them.
        if (masters != null) {
            name.setText(masters.getName());
            address.setText(masters.getCompanyAddress());
        }
    }
}
