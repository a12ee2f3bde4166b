/*
 * Base for RecyclerView adapters that keep their rows in an ArrayList which is never null. One
 * item becomes one row, and any change to the list ends in dataSetChange.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：持有一个列表（从不为 null），行数为列表大小。
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;

    private ArrayList<T> mList = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the live internal list; changing it directly does not refresh the view.
     */
    public List<T> getList() {
        return mList;
    }

    /** 替换列表内容（null 视为空列表）并刷新 */
    public void setList(List<T> list) {
        // Copies into a fresh list, so later changes to the caller's list do not reach the
        // adapter.
        mList = new ArrayList<>();
        if (list != null) {
            mList.addAll(list);
        }
        dataSetChange();
    }

    /** 追加到列表末尾并刷新 */
    public void addList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        dataSetChange();
    }

    /**
     * Every list change goes through here, so subclasses can override this one method to change
     * how refreshes happen.
     */
    public void dataSetChange() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
