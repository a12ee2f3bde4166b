/*
 * Plain LinearLayout subclass; its only constructor passes the context and XML attributes straight
 * to the parent, adding no behaviour.
 */
package com.torsarex.app.ui.widgets.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 滚轮：OnWheelChangedListener、OnWheelScrollListener、OnWheelClickedListener 回调的控件类型。
 */
public class WheelView extends LinearLayout {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
