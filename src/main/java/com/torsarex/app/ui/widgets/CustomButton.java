/*
 * A Button whose enabled state, clickability and opacity are switched together, so a disabled
 * button also looks faded.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 可设为不可点（变暗）的按钮。
 */
public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickEnabled(boolean enabled) {
        setEnabled(enabled);
        setClickable(enabled);
        // Full opacity when enabled and half opacity when disabled, giving the dimmed look.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
