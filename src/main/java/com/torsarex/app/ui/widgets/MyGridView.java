/*
 * A GridView that measures itself at full content height, so it can sit inside a scrolling parent
 * without needing its own scrolling.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度随内容展开、不自己滚动的 GridView（放在 ScrollView 或列表项里用）。
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 leaves the largest size that fits beside MeasureSpec's two mode
        // bits. Measuring with AT_MOST and that size makes the grid as tall as all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
