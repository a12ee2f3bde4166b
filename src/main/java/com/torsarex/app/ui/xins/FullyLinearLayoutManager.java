/*
 * LinearLayoutManager with auto-measure turned on in the constructor. This lets a wrap_content
 * RecyclerView inside a scrolling parent take the full height of its content.
 */
package com.torsarex.app.ui.xins;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 能按全部内容计算高度的 LinearLayoutManager（RecyclerView 放在 ScrollView 里、高度 wrap_content 时
 * 由 autoMeasure 量出所有行）。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
