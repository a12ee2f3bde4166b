/*
 * A TextView that builds its own GradientDrawable background. Colour and corner radius are set
 * separately but land on the same drawable.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可设置圆角纯色背景的 TextView（setSolid 颜色，setRadius 圆角 dp）。
 */
public class CustomTextView extends TextView {

    /**
     * One drawable shared by both setters, so a later setRadius keeps the colour set earlier and
     * the other way round.
     */
    private final GradientDrawable mBackground = new GradientDrawable();

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSolid(int color) {
        mBackground.setColor(color);
        setBackgroundDrawable(mBackground);
    }

    public void setRadius(int radiusDp) {
        // Converts dp to pixels using display density; for example 5 dp at density 2.0 gives a 10
        // px radius.
        mBackground.setCornerRadius(radiusDp * getResources().getDisplayMetrics().density);
        setBackgroundDrawable(mBackground);
    }
}
