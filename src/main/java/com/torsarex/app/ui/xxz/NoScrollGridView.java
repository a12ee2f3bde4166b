/*
 * A second name for MyGridView with no behavior of its own; both constructors just pass their
 * arguments to the parent.
 */
package com.torsarex.app.ui.xxz;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.app.ui.widgets.MyGridView;

/**
 * 同 widgets.MyGridView（高度随内容展开、不滚动的 GridView）。
 */
public class NoScrollGridView extends MyGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
