/*
 * Scroll-based picker. setItems builds one TextView row per entry inside a vertical LinearLayout,
 * adds mOffset blank rows at each end, measures the first row to get mItemHeight and sizes the
 * view to exactly 2*mOffset+1 rows. Releasing a touch starts mScrollCheck, which samples the
 * scroll position every 50 ms until it stops changing. It then snaps to the nearest row, stores it
 * and notifies the listener. mSelectedIndex always holds a container row index, and the getters
 * subtract mOffset again; setOffset must come before setItems, because the blank rows are only
 * built there.
 */
package com.torsarex.app.ui.xxz;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：上下各留 offset 个空行，中间一行为选中项；停止滚动时对齐到一行并回调
 * onSelected(selectedIndex, item)，selectedIndex = 列表下标 + offset。
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout mContainer;
    private final List<String> mItems = new ArrayList<>();
    private int mOffset = 1;
    /**
     * Starts at 1 to match the default mOffset of 1, so the first list item counts as selected
     * before any choice is made.
     */
    private int mSelectedIndex = 1;
    private int mItemHeight;
    private int mLastScrollY;
    private OnWheelViewListener mListener;

    /**
     * Reposts itself every 50 ms while the scroll position keeps changing, which covers a fling
     * that goes on after the finger lifts, and only snaps once two samples match.
     */
    private final Runnable mScrollCheck = new Runnable() {
        @Override
        public void run() {
            // A row height of 0 means setItems has not measured any rows yet, so there is nothing
            // to snap to.
            if (mItemHeight == 0) return;
            if (mLastScrollY != getScrollY()) {
                mLastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            // Because blank rows pad the top, scrollY divided by the row height is the list index
            // of the row in the middle slot; e.g. a 48 px row at scrollY 130 gives 2.7, which
            // rounds to item 3.
            int index = Math.round(getScrollY() / (float) mItemHeight);
            // Clamps to the list range; with an empty list size-1 is -1 and max gives 0, and
            // select(0) then skips the callback.
            index = Math.max(0, Math.min(index, mItems.size() - 1));
            // Scrolling to a whole multiple of the row height lines the chosen row up exactly with
            // the middle slot.
            smoothScrollTo(0, index * mItemHeight);
            select(index);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
    }

    public void setOffset(int offset) {
        // Shifts the row index by the change in offset so it keeps pointing at the same list item;
        // e.g. row 3 at offset 1 becomes row 5 at offset 3.
        mSelectedIndex = mSelectedIndex - mOffset + offset;
        mOffset = offset;
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        mContainer.removeAllViews();
        List<String> rows = new ArrayList<>();
        // The blank rows let the first and last items scroll into the middle slot.
        for (int i = 0; i < mOffset; i++) rows.add("");
        rows.addAll(mItems);
        for (int i = 0; i < mOffset; i++) rows.add("");
        for (String row : rows) {
            TextView tv = new TextView(getContext());
            tv.setText(row);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // 12 dp converted to pixels; a row's height is its text line plus this padding above
            // and below.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            mContainer.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (mContainer.getChildCount() > 0) {
            View first = mContainer.getChildAt(0);
            // Measuring with UNSPECIFIED gives the row's natural height before any layout; all
            // rows share text size, padding and single-line mode, so this one height is used for
            // every row.
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = first.getMeasuredHeight();
            // Fits exactly 2*offset+1 rows; e.g. offset 1 with 48 px rows gives 144 px, three rows
            // tall.
            setLayoutParams(lp(mItemHeight * (mOffset * 2 + 1)));
        }
        // Re-applies the current mSelectedIndex to the new rows; the index is not reset when the
        // items change.
        highlight();
    }

    private android.view.ViewGroup.LayoutParams lp(int height) {
        // Reuses existing params so parent-specific settings survive and only the height changes;
        // plain MATCH_PARENT params are made when the view has none yet.
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        return lp;
    }

    /** 选中列表第 position 项 */
    public void setSeletion(final int position) {
        // Out-of-range positions are ignored, so on an empty list every call returns here.
        if (position < 0 || position >= mItems.size()) return;
        mSelectedIndex = position + mOffset;
        highlight();
        // Posted so the scroll runs after layout; scrollTo(position * row height) puts that item
        // in the middle slot by the same arithmetic as the snap, and the listener is not called.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * mItemHeight);
            }
        });
    }

    public String getSeletedItem() {
        int i = mSelectedIndex - mOffset;
        // Returns null when the converted index falls outside the list, e.g. before any items are
        // set.
        return i >= 0 && i < mItems.size() ? mItems.get(i) : null;
    }

    public int getSeletedIndex() {
        // Unlike getSeletedItem this is not range-checked, so it can be negative or past the end.
        return mSelectedIndex - mOffset;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    private void select(int index) {
        // index is a list index, while the listener receives the row index (index + mOffset).
        mSelectedIndex = index + mOffset;
        highlight();
        if (mListener != null && index < mItems.size()) {
            mListener.onSelected(mSelectedIndex, mItems.get(index));
        }
    }

    private void highlight() {
        // Only the row at mSelectedIndex gets the highlight color; all other rows, blank ones
        // included, are gray.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(i == mSelectedIndex ? Color.parseColor("#0288ce") : Color.GRAY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only release or cancel starts polling; the first sample is taken now, so a fling still
        // moving 50 ms later keeps the check going.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            postDelayed(mScrollCheck, 50);
        }
        return super.onTouchEvent(ev);
    }
}
