package com.torsarex.app.ui.widgets.ptr;

import android.view.View;

/**
 * Default header checker for ptr
 */
public interface PtrHandler {
    
    /**
     * Check can do refresh or not. For example the content is empty or the first child is in view.
     */
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * When refresh begin
     *
     */
    public void onRefreshBegin(final PtrFrameLayout frame);
}
