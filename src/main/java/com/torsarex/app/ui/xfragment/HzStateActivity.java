/*
 * Shows one of three status images, chosen from the "HZZT" string extra that HomeFragment sends.
 * getBundleExtras stores the extra in hzstate, and initViewsAndEvents picks the image from it.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class HzStateActivity extends BaseActivity {
    private String hzstate;
    private ImageView images;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads from getIntent() rather than from the extras argument; the catch leaves hzstate
        // null when the intent carries no extras.
        Intent intent = getIntent();
        Bundle Bundles = intent.getExtras();
        try {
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
        initTitleBar("i先生", true);
        images = (ImageView) $(R.id.images);
        // null is turned into "" so the String switch cannot throw, and it falls to default, which
        // shows the same image as "0" and "5".
        switch (hzstate == null ? "" : hzstate) {
            case "0":
            case "5":
                images.setImageResource(R.drawable.ic_box_state_1);
                break;
            case "1":
                images.setImageResource(R.drawable.ic_box_state_2);
                break;
            case "2":
            case "3":
                images.setImageResource(R.drawable.ic_box_state_3);
                break;
            default:
                images.setImageResource(R.drawable.ic_box_state_1);
                break;


        }
    }
}
