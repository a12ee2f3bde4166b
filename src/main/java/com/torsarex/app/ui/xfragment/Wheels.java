/*
 * Thin subclass of xxz.WheelView. Both constructors forward unchanged, so the widget can be
 * created in code or from layout XML.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.app.ui.xxz.WheelView;

/**
 * 滚轮选择（同 xxz.WheelView）。
 */
public class Wheels extends WheelView {

    public Wheels(Context context) {
        super(context);
    }

    public Wheels(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
