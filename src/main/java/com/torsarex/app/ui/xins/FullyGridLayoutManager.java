/*
 * GridLayoutManager with auto-measure turned on, so a wrap_content RecyclerView is sized to all of
 * its rows rather than only the visible ones.
 */
package com.torsarex.app.ui.xins;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 能按全部内容计算高度的 GridLayoutManager（见 FullyLinearLayoutManager）。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Set in the constructor, so the setting is in place before the RecyclerView first
        // measures.
        setAutoMeasureEnabled(true);
    }
}
