/*
 * Callbacks through which a PtrFrameLayout reports UI phases to a handler: reset, refresh prepare,
 * begin and complete, plus position changes with touch state, a status byte and a PtrIndicator.
 */
package com.torsarex.app.ui.widgets.ptr;

import com.torsarex.app.ui.widgets.ptr.indicator.PtrIndicator;

public interface PtrUIHandler {

    public void onUIReset(PtrFrameLayout frame);

    public void onUIRefreshPrepare(PtrFrameLayout frame);

    public void onUIRefreshBegin(PtrFrameLayout frame);

    public void onUIRefreshComplete(PtrFrameLayout frame);

    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
