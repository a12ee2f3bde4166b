package com.torsarex.app.ui.widgets.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torsarex.app.ui.widgets.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示当前项上下各 visibleItems/2 项（由 WheelViewAdapter 提供视图），
 * 上下拖动一行高度换一项，点击某行回调点击监听。
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private float mLastY, mDownY;
    private boolean mScrolling;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) return;
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        if (index == mCurrentItem) return;
        int old = mCurrentItem;
        mCurrentItem = index;
        for (OnWheelChangedListener l : mChangingListeners) l.onChanged(this, old, index);
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener l) {
        mChangingListeners.add(l);
    }

    public void removeChangingListener(OnWheelChangedListener l) {
        mChangingListeners.remove(l);
    }

    public void addScrollingListener(OnWheelScrollListener l) {
        mScrollingListeners.add(l);
    }

    public void removeScrollingListener(OnWheelScrollListener l) {
        mScrollingListeners.remove(l);
    }

    public void addClickingListener(OnWheelClickedListener l) {
        mClickingListeners.add(l);
    }

    public void removeClickingListener(OnWheelClickedListener l) {
        mClickingListeners.remove(l);
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) return;
        int half = mVisibleItems / 2;
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            View v = i >= 0 && i < mAdapter.getItemsCount()
                    ? mAdapter.getItem(i, null, this) : mAdapter.getEmptyItem(null, this);
            if (v != null) addView(v);
        }
    }

    private int itemHeight() {
        return getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight()
                : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mScrolling && Math.abs(event.getY() - mDownY) > itemHeight() / 4f) {
                    mScrolling = true;
                    for (OnWheelScrollListener l : mScrollingListeners) l.onScrollingStarted(this);
                }
                int steps = (int) ((mLastY - event.getY()) / itemHeight());
                if (steps != 0) {
                    mLastY -= steps * itemHeight();
                    setCurrentItem(mCurrentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener l : mScrollingListeners) l.onScrollingFinished(this);
                } else if (event.getAction() == MotionEvent.ACTION_UP && mAdapter != null) {
                    int item = mCurrentItem - mVisibleItems / 2 + (int) (event.getY() / itemHeight());
                    if (item >= 0 && item < mAdapter.getItemsCount()) {
                        for (OnWheelClickedListener l : mClickingListeners) l.onItemClicked(this, item);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
