/*
 * A PtrFrameLayout that comes with a 60 dp TextView header. The header is also registered as a
 * PtrUIHandler, so the same object is both the moving view and the listener that changes its text
 * as the pull status changes.
 */
package com.torsarex.app.ui.widgets.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.ptr.indicator.PtrIndicator;

/**
 * 带默认文字头部（下拉刷新 / 释放刷新 / 正在刷新 / 刷新完成）的下拉刷新布局。
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    private void initHeader() {
        ClassicHeader header = new ClassicHeader(getContext());
        // Runs in the constructor, before XML children are inflated, so the header ends up at
        // child index 0 and PtrFrameLayout treats the next child as content.
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    static class ClassicHeader extends TextView implements PtrUIHandler {

        ClassicHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // 60 dp matches the refresh distance PtrFrameLayout sets, so releasing at full header
            // height starts a refresh.
            setHeight((int) (60 * context.getResources().getDisplayMetrics().density));
            setText(R.string.ptr_pull_down);
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText(R.string.ptr_pull_down);
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            setText(R.string.ptr_pull_down);
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            setText(R.string.ptr_refreshing);
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            setText(R.string.ptr_complete);
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            // Only during the PREPARE status with a finger down does the text flip, between
            // "release" and "pull down", depending on whether the refresh distance has been
            // reached.
            if (status == PTR_STATUS_PREPARE && isUnderTouch) {
                setText(ptrIndicator.isOverOffsetToRefresh() ? R.string.ptr_release : R.string.ptr_pull_down);
            }
        }
    }
}
