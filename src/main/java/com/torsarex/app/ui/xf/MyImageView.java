/*
 * Adds nothing to MyImages; both constructors just forward, so views built in code and views
 * inflated from XML behave the same.
 */
package com.torsarex.app.ui.xf;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 MyImages（高 = 0.67 × 宽的 ImageView）。
 */
public class MyImageView extends MyImages {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
