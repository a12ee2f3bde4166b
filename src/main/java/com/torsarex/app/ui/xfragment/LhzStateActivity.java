/*
 * Shows a fixed image, xin_jxz, on the shared hz_activity layout under its own title. The "HZZT"
 * extra is read into hzstate just as in HzStateActivity, but initViewsAndEvents never uses it.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class LhzStateActivity extends BaseActivity {
    private String hzstate;
    private ImageView images;

    @Override
    protected void getBundleExtras(Bundle extras) {
        Intent intent = getIntent();
        Bundle Bundles = intent.getExtras();
        try {
            // The catch leaves hzstate null when the intent carries no extras.
            hzstate = Bundles.getString("HZZT");
        }catch (Exception e){
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hz_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("试穿页面", true);
        images = (ImageView) $(R.id.images);
        images.setImageResource(R.drawable.xin_jxz);
    }
}
