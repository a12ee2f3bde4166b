/*
 * Adds nothing to MyGridView: both constructors forward straight to the parent, so all measuring
 * comes from there.
 */
package com.torsarex.app.ui.xxz;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.app.ui.widgets.MyGridView;

/**
 * 同 widgets.MyGridView（高度随内容展开的 GridView）。
 */
public class MysGridView extends MyGridView {

    public MysGridView(Context context) {
        super(context);
    }

    public MysGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
