/*
 * Lays a flat list out as a grid inside a vertical list. Each RecyclerView row is a horizontal
 * LinearLayout of mColumns equal-weight cells. Row r shows the list items from r*mColumns up to
 * r*mColumns + mColumns - 1. Cells past the end of the list are hidden but still take their space,
 * so the last row stays aligned.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 网格适配器：每行放 columns 个格子（用于 LinearLayoutManager 的 RecyclerView），
 * 每个格子由 getItemViewLayoutID() 填充，onBindView 以列表下标绑定。
 */
public abstract class BaseGridAdapter<T> extends BaseAdapter<T, BaseGridAdapter.RowHolder> {

    private int mColumns;

    public BaseGridAdapter(Context context, int columns) {
        super(context);
        // Values below 1 become 1, which keeps the divisions below away from zero.
        mColumns = columns < 1 ? 1 : columns;
    }

    public abstract int getItemViewLayoutID();

    /** itemView 为格子视图，width 为格子宽度，position 为列表下标 */
    public abstract void onBindView(View itemView, int width, int position);

    @Override
    public int getItemCount() {
        // Rounds up to whole rows; 7 items in 3 columns give (7 + 2) / 3 = 3 rows.
        return (getList().size() + mColumns - 1) / mColumns;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Each row spans the full width, and every cell gets width 0 with weight 1, so all cells
        // are equal.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < mColumns; i++) {
            View cell = inflater.inflate(getItemViewLayoutID(), row, false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            row.addView(cell, lp);
        }
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int row) {
        LinearLayout rowView = (LinearLayout) holder.itemView;
        // Before the row has been laid out its width is 0, so the screen width is used. With 1080
        // px and 3 columns each cell is given 360.
        int parentWidth = rowView.getWidth() > 0 ? rowView.getWidth()
                : mContext.getResources().getDisplayMetrics().widthPixels;
        int width = parentWidth / mColumns;
        for (int i = 0; i < mColumns; i++) {
            View cell = rowView.getChildAt(i);
            int position = row * mColumns + i;
            if (position < getList().size()) {
                cell.setVisibility(View.VISIBLE);
                onBindView(cell, width, position);
            } else {
                // INVISIBLE keeps the empty cell's space, and its click listener is cleared so a
                // recycled cell cannot fire for an item that is gone. With 7 items and 3 columns,
                // row 2 shows position 6 and hides 7 and 8.
                cell.setVisibility(View.INVISIBLE);
                cell.setOnClickListener(null);
            }
        }
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }
}
