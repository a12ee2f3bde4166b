/*
 * Shows the static usage-instructions screen. actionStart opens it with a plain intent, the
 * instructions layout is inflated, and only the title bar 使用说明 is set up, with the flag true.
 */
package com.torsarex.app.ui.Preferential;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class InstructionsActivity extends BaseActivity {

    /**
     * No extras are added, which matches getBundleExtras having nothing to read.
     */
    public static void actionStart(Context context) {
        Intent i = new Intent(context, InstructionsActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.instructions;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitleBar("使用说明",true);

    }
}
