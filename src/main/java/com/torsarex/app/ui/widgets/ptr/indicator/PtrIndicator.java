/*
 * Plain state shared by PtrFrameLayout and its UI handlers: the current and previous pull
 * distances in pixels, the distance needed to refresh, and whether a finger is holding the pull.
 */
package com.torsarex.app.ui.widgets.ptr.indicator;

/**
 * 下拉位置记录：当前/上次下拉距离、刷新所需距离、是否在手指拖动中。
 */
public class PtrIndicator {

    private int mCurrentPos;
    private int mLastPos;
    private int mOffsetToRefresh;
    private boolean mUnderTouch;

    public void setCurrentPos(int pos) {
        mLastPos = mCurrentPos;
        // Negative positions are stored as 0, so the pull distance is never below zero.
        mCurrentPos = pos < 0 ? 0 : pos;
    }

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public void setOffsetToRefresh(int offset) {
        mOffsetToRefresh = offset;
    }

    public int getOffsetToRefresh() {
        return mOffsetToRefresh;
    }

    public boolean isOverOffsetToRefresh() {
        // Inclusive: with a 180 px distance, a pull of exactly 180 counts as enough to refresh.
        return mCurrentPos >= mOffsetToRefresh;
    }

    public boolean isUnderTouch() {
        return mUnderTouch;
    }

    public void setUnderTouch(boolean underTouch) {
        mUnderTouch = underTouch;
    }
}
